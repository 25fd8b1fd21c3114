package com.calvilio.android.comm.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Basic Dialog for project, extended from DialogFragment
 *
 * @see BasicDialog.ViewEventHandler
 */
public class BasicDialog extends DialogFragment {
    /**
     * Layout resource id
     */
    private final int layoutId;

    /**
     * Callbacks for view events binding
     *
     * @see ViewEventHandler
     */
    private final ViewEventHandler viewEventHandler;

    /**
     * Whether dismiss or not when touch outside
     *
     * Boolean.TRUE to enable
     * Boolean.False to disable
     * null using default value
     */
    private final Boolean canceledOnTouchOutside;

    /**
     * Root view, with null initially
     */
    private View rootView;

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public BasicDialog() {
        this(0, null);
    }

    /**
     * Defaults to cancelable by back key and by touching outside.
     */
    public BasicDialog(int layoutId, ViewEventHandler viewEventHandler) {
        this(layoutId, viewEventHandler, true);
    }

    public BasicDialog(int layoutId, ViewEventHandler viewEventHandler, Boolean canceledOnTouchOutside) {
        this.layoutId = layoutId;
        this.canceledOnTouchOutside = canceledOnTouchOutside;
        this.viewEventHandler = viewEventHandler;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Theme 0 keeps the default theme for the normal frame style.
        setStyle(STYLE_NORMAL, 0);
        // A dialog the fragment manager makes again after the activity is recreated has lost its
        // layout and handler, so it closes instead of showing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Held for onViewCreated, where it is handed to the handler instead of the view parameter.
        rootView = inflater.inflate(layoutId, container, false);
        return rootView;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A null flag leaves the Dialog's own defaults. False turns off both back-key and
        // outside-touch cancelling.
        if (canceledOnTouchOutside != null) {
            dialog.setCancelable(canceledOnTouchOutside);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // viewEventHandler must be non-null. It runs each time the view is created.
        viewEventHandler.initViewEventHandler(rootView, this);
        if (canceledOnTouchOutside != null) {
            // DialogFragment applies its own cancelable flag to the dialog, so this flag must
            // match the one set in onCreateDialog or it would override it.
            setCancelable(canceledOnTouchOutside);
        }
    }

    /**
     * Callbacks for view events binding
     */
    public interface ViewEventHandler {
        /**
         * Callback, called onViewCreated.
         *
         * @param rootView Root view
         * @param dialog Dialog instance
         */
        void initViewEventHandler(View rootView, BasicDialog dialog);
    }
}
