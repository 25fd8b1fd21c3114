package com.calvilio.android.comm.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.calvilio.android.comm.ui.R;

/**
 * Widely used loading dialog
 */
public class LoadingDialog extends DialogFragment {
    private FragmentManager fragmentManager;

    private String text;

    private View rootView;

    /**
     * Whether dismiss or not when touch outside
     *
     * Boolean.TRUE to enable
     * Boolean.False to disable
     * null using default value
     */
    private Boolean canceledOnTouchOutside;

    /**
     * Set by show() and cleared by dismiss() or a cancel, so double show() calls add the fragment
     * once and dismiss() before show() is ignored.
     */
    private boolean show = false;

    public static class Builder {
        private FragmentManager fragmentManager;
        private String text;
        private Boolean canceledOnTouchOutside;

        /**
         * Default: true
         */
        public Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public LoadingDialog build() {
            return new LoadingDialog(this);
        }
    }

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public LoadingDialog() {
        this(new Builder());
    }

    /**
     * Copies the builder's values. A null flag keeps the Dialog defaults, and a null manager makes
     * show() a no-op.
     */
    public LoadingDialog(LoadingDialog.Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.text = builder.text;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame, so only the loading layout is drawn.
        setStyle(STYLE_NO_FRAME, 0);
        // A dialog the fragment manager makes again after the activity is recreated has lost the
        // builder's values, so it closes instead of showing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A null flag leaves the Dialog's defaults. False stops both back-key and outside-touch
        // cancelling.
        if (canceledOnTouchOutside != null) {
            dialog.setCancelable(canceledOnTouchOutside);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.comm_ui_loading_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (canceledOnTouchOutside != null) {
            // DialogFragment applies its own cancelable flag to the dialog, so it must match the
            // value set in onCreateDialog.
            setCancelable(canceledOnTouchOutside);
        }
        // set text
        TextView textView = rootView.findViewById(R.id.text);
        // A null text hides the text view entirely instead of showing an empty line.
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void show() {
        if (fragmentManager != null && !show) {
            show = true;
            // Does nothing without a fragment manager or once already shown. The hashCode keeps
            // tags distinct per instance.
            super.show(fragmentManager, "LoadingDialog" + this.hashCode());
        }
    }

    @Override
    public void dismiss() {
        if (show) {
            // The flag is cleared only after dismissing, so a later show() can add the dialog
            // again.
            super.dismiss();
            show = false;
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // The back key or an outside touch closes the dialog without dismiss(), so the flag is
        // cleared here too.
        show = false;
    }
}
