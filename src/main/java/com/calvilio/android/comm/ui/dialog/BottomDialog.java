package com.calvilio.android.comm.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calvilio.android.comm.ui.R;

/**
 * Bottom dialog
 */
public class BottomDialog extends BottomSheetDialogFragment {
    /** XML layout resource */
    private int layout = 0;

    /**
     * Set only when a non-zero layout is inflated. Otherwise it stays null, and the handler
     * receives null.
     */
    private View rootView;

    /**
     * Callback to do some view events binding
     */
    private final ViewEventHandler viewEventHandler;

    /**
     * Set by show() and cleared by dismiss() or a cancel, so repeated show() calls add the fragment
     * once and dismiss() before show() is ignored.
     */
    private boolean show = false;

    private final FragmentManager fragmentManager;

    public interface ViewEventHandler {
        void initViewEventHandler(View view);
    }

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public BottomDialog() {
        this(new Builder());
    }

    private BottomDialog(Builder builder) {
        this.layout = builder.resource;
        this.viewEventHandler = builder.viewEventHandler;
        this.fragmentManager = builder.fragmentManager;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the fragment manager makes again after the activity is recreated has lost the
        // builder's values, so it closes instead of showing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Creates the BottomSheetDialog directly so the comm_ui_bottom_menu_dialog style is used.
        return new BottomSheetDialog(requireContext(), R.style.comm_ui_bottom_menu_dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Zero means no layout was given, and the superclass view is used instead.
        if (layout != 0) {
            rootView = inflater.inflate(layout, container, false);
            return rootView;
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler is optional. It gets rootView rather than the view parameter.
        if (viewEventHandler != null) {
            viewEventHandler.initViewEventHandler(rootView);
        }
    }

    /**
     * Changing the layout after the view exists only takes effect the next time onCreateView runs.
     */
    public BottomDialog setLayout(int layout) {
        this.layout = layout;
        return this;
    }

    public void show() {
        if (fragmentManager != null && !show) {
            show = true;
            // The hashCode gives each instance a distinct tag.
            show(fragmentManager, "BottomDialog" + this.hashCode());
        }
    }

    @Override
    public void dismiss() {
        if (show) {
            super.dismiss();
            show = false;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // The back key, an outside touch or a swipe closes the dialog without dismiss(), so the
        // flag is cleared here too.
        show = false;
    }

    public static class Builder {
        private int resource;
        private FragmentManager fragmentManager;
        private ViewEventHandler viewEventHandler;

        public Builder setViewEventHandler(ViewEventHandler viewEventHandler) {
            this.viewEventHandler = viewEventHandler;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setLayout(int resource) {
            this.resource = resource;
            return this;
        }

        /**
         * Construct a new BottomDialog.
         */
        public BottomDialog build() {
            return new BottomDialog(this);
        }
    }
}
