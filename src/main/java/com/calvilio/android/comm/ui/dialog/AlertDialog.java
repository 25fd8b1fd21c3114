/*
 * Shows a message dialog with one or two buttons on top of BasicDialog. The Builder gathers texts,
 * listeners, a fragment manager and the cancel setting; build() creates the dialog and records it
 * in the builder, and the nested ViewEventHandler reads the same builder in onViewCreated to fill
 * the comm_ui_alert_dialog layout. Because the handler keeps the builder itself, builder values
 * changed after build() but before the view is created still reach the view. Button clicks only
 * call listeners, which receive the built dialog and decide whether to dismiss it.
 */
package com.calvilio.android.comm.ui.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.calvilio.android.comm.ui.R;

/**
 * Dialog with content and two button
 */
public class AlertDialog extends BasicDialog {
    /**
     * Null for an instance made by the no-arg constructor, in which case show() does nothing.
     */
    private final FragmentManager fragmentManager;

    public interface OnClickListener {
        void onClick(AlertDialog dialog);
    }

    /**
     * Runs from BasicDialog.onViewCreated with the inflated root and reads builder fields at that
     * moment, not when build() was called.
     */
    static class ViewEventHandler implements BasicDialog.ViewEventHandler {
        private final Builder builder;

        public ViewEventHandler(Builder builder) {
            this.builder = builder;
        }

        @Override
        public void initViewEventHandler(View rootView, BasicDialog basicDialog) {
            ((TextView) rootView.findViewById(R.id.message)).setText(builder.message);

            // The positive button is always shown, even without text or listener.
            TextView positiveButton = rootView.findViewById(R.id.positive_button);
            positiveButton.setText(builder.positiveText);
            positiveButton.setOnClickListener(view -> {
                if (builder.positiveButtonOnClickListener != null) {
                    // builder.dialog is the instance set by build(); the click does not close the
                    // dialog, so the listener has to call dismiss() to do so.
                    builder.positiveButtonOnClickListener.onClick(builder.dialog);
                }
            });
            TextView negativeButton = rootView.findViewById(R.id.negative_button);
            // Leaving the negative text null gives a single-button dialog: the button is hidden
            // and no listener is attached.
            if (builder.negativeText != null) {
                negativeButton.setText(builder.negativeText);
                negativeButton.setOnClickListener(view -> {
                    if (builder.negativeButtonOnClickListener != null) {
                        builder.negativeButtonOnClickListener.onClick(builder.dialog);
                    }
                });
            } else {
                negativeButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public AlertDialog() {
        // Uses an empty builder, so there is no message, listener or fragment manager;
        // BasicDialog.onCreate dismisses such a restored instance.
        this(new Builder());
    }

    private AlertDialog(Builder builder) {
        // A null cancel setting becomes true, so BasicDialog always applies a value here: an unset
        // builder yields a dialog closed by the back key and by outside touches.
        super(R.layout.comm_ui_alert_dialog, new ViewEventHandler(builder), (
                builder.canceledOnTouchOutside == null ?
                        true : builder.canceledOnTouchOutside));
        this.fragmentManager = builder.fragmentManager;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The superclass call applies the cancel settings first; the background is then replaced
        // on the returned dialog's window.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setBackgroundDrawableResource(R.drawable.comm_ui_transparent);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    public void show() {
        // Nothing happens without a fragment manager or while the dialog is already visible; the
        // tag includes the hash code so separate instances get separate tags.
        if (fragmentManager != null && !isVisible()) {
            show(fragmentManager, "AlertDialog" + this.hashCode());
        }
    }

    @Override
    public void dismiss() {
        // Dismissing a dialog that is not visible is ignored.
        if (isVisible()) {
            super.dismiss();
        }
    }

    public static class Builder {
        private AlertDialog dialog;
        private FragmentManager fragmentManager;
        private String message;
        private String positiveText;
        private String negativeText;
        private OnClickListener positiveButtonOnClickListener;
        private OnClickListener negativeButtonOnClickListener;
        /**
         * Null means true, applied in the AlertDialog constructor.
         */
        private Boolean canceledOnTouchOutside;

        /**
         * Callback invoked when positive button click
         */
        public Builder setPositiveButtonOnClickListener(OnClickListener positiveButtonOnClickListener) {
            this.positiveButtonOnClickListener = positiveButtonOnClickListener;
            return this;
        }

        /**
         * Callback invoked when negative button click
         */
        public Builder setNegativeButtonOnClickListener(OnClickListener negativeButtonOnClickListener) {
            this.negativeButtonOnClickListener = negativeButtonOnClickListener;
            return this;
        }

        /**
         * Dialog content
         */
        public AlertDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * Default: true
         */
        public AlertDialog.Builder setCanceledOnTouchOutside(Boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public AlertDialog.Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public AlertDialog.Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public AlertDialog.Builder setFragmentManager(FragmentManager fragmentManager) {
            this.fragmentManager = fragmentManager;
            return this;
        }

        /**
         * Create an AlertDialog.
         */
        public AlertDialog build() {
            // Kept in the builder so the button handlers can pass this instance to the listeners.
            dialog =  new AlertDialog(this);
            return dialog;
        }
    }
}
