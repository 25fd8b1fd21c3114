/*
 * Shows a confirm dialog with a title, a message and one or two buttons. The Builder collects
 * texts, callbacks, a fragment manager and the cancel setting, and build() copies them into the
 * dialog's final fields. The fragment inflates comm_ui_simple_dialog in onCreateView, and
 * onViewCreated then fills the views and wires the buttons to the callbacks. show(), dismiss() and
 * onCancel() share a show flag that keeps the fragment from being added twice and makes dismiss()
 * a no-op while the dialog is not showing. Clicks only run callbacks; closing the dialog is left
 * to them.
 */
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
 * A simple confirm dialog widely used, extended from DialogFragment
 */
public class SimpleDialog extends DialogFragment {
    private final String title;

    private final String message;

    /**
     * Without a fragment manager show() does nothing.
     */
    private final FragmentManager fragmentManager;

    private final String positiveButtonText;

    /**
     * A null value hides the negative button.
     */
    private final String negativeButtonText;

    private final Callback positiveCallback;

    private final Callback negativeCallback;

    /**
     * Null leaves the platform defaults; TRUE or FALSE is applied to both cancel by back key and
     * cancel by outside touch.
     */
    private final Boolean canceledOnTouchOutside;

    /**
     * Set in onCreateView and read in onViewCreated to find the child views.
     */
    private View rootView;

    /**
     * Any value not set stays null and keeps the dialog's default handling for that value.
     */
    public static class Builder {
        private String title;
        private String message;
        private FragmentManager fragmentManager;
        private String positiveButtonText;
        private String negativeButtonText;
        private Callback positiveButtonCallback;
        private Callback negativeButtonCallback;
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

        public Builder setPositiveButtonText(String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        public Builder setNegativeButtonText(String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }
        /**
         * Dialog title
         */
        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Dialog content
         */
        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Callback invoked when positive button click
         */
        public Builder setPositiveButtonCallback(Callback positiveButtonCallback) {
            this.positiveButtonCallback = positiveButtonCallback;
            return this;
        }

        /**
         * Callback invoked when negative button click
         */
        public Builder setNegativeButtonCallback(Callback negativeButtonCallback) {
            this.negativeButtonCallback = negativeButtonCallback;
            return this;
        }

        /**
         * Create a simple confirm dialog.
         */
        public SimpleDialog build() {
            return new SimpleDialog(this);
        }
    }

    /**
     * Receives the dialog so the callback can call dismiss() on it.
     */
    public interface Callback {
        void onClick(SimpleDialog dialog);
    }

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public SimpleDialog() {
        // All values are null here, so a restored instance shows nothing: onCreate dismisses it
        // and show() is a no-op.
        this(new Builder());
    }

    /**
     * The values are copied, so changing the builder after build() does not affect this dialog.
     */
    private SimpleDialog(Builder builder) {
        this.title = builder.title;
        this.message = builder.message;
        this.fragmentManager = builder.fragmentManager;
        this.positiveButtonText = builder.positiveButtonText;
        this.negativeButtonText = builder.negativeButtonText;
        this.positiveCallback = builder.positiveButtonCallback;
        this.negativeCallback = builder.negativeButtonCallback;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created in onCreateDialog, which is why it
        // happens in onCreate.
        setStyle(STYLE_NORMAL, R.style.comm_ui_simple_dialog);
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
        // For example, FALSE makes the dialog ignore both the back key and touches outside it.
        if (canceledOnTouchOutside != null) {
            dialog.setCancelable(canceledOnTouchOutside);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the DialogFragment places the view in the dialog itself;
        // the container only supplies layout params.
        rootView = inflater.inflate(R.layout.comm_ui_simple_dialog, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (canceledOnTouchOutside != null) {
            // Setting the fragment's cancelable flag as well keeps DialogFragment's own state in
            // step with the dialog.
            setCancelable(canceledOnTouchOutside);
        }
        // set title
        TextView title = rootView.findViewById(R.id.title);
        title.setText(this.title);

        // set content
        TextView message = rootView.findViewById(R.id.message);
        message.setText(this.message);

        // set positive button
        TextView positiveButton = rootView.findViewById(R.id.positive_button);
        positiveButton.setText(this.positiveButtonText);
        // With no positive callback the click does nothing and the dialog stays open.
        positiveButton.setOnClickListener(v -> {
            if (positiveCallback != null) {
                positiveCallback.onClick(SimpleDialog.this);
            }
        });

        // set negative button
        TextView negativeButton = rootView.findViewById(R.id.negative_button);
        // A dialog built with only positive text shows a single button, and the negative callback
        // is never attached.
        if (this.negativeButtonText == null) {
            // if no negative button
            negativeButton.setVisibility(View.GONE);
        } else {
            negativeButton.setText(this.negativeButtonText);
            negativeButton.setOnClickListener(v -> {
                if (negativeCallback != null) {
                    negativeCallback.onClick(SimpleDialog.this);
                }
            });
        }
    }

    /**
     * Set by show() and cleared by dismiss() or a cancel, so repeated show() calls add the fragment
     * once and dismiss() before show() is ignored.
     */
    private boolean show = false;
    public void show() {
        // The flag is set before adding the fragment, so a second call made before the dialog
        // appears is ignored.
        if (fragmentManager != null && !show) {
            show = true;
            // The tag includes the hash code so separate instances get separate tags.
            super.show(fragmentManager, "SimpleDialog" + this.hashCode());
        }
    }

    @Override
    public void dismiss() {
        if (show) {
            // The flag is cleared only after the superclass has dismissed the dialog.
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
