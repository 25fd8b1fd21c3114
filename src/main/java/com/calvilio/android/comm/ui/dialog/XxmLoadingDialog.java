/*
 * Shows a frameless loading dialog that plays the asset animation "xxm_loading.svga", with an
 * optional line of text below it. The nested Builder collects the fragment manager, text and
 * cancel setting and hands them to the constructor. show() adds the fragment through the stored
 * manager. The show flag, cleared again by dismiss() and onCancel(), keeps one instance from being
 * added twice but lets it be shown again after it closes. The cancel setting goes to the dialog in
 * onCreateDialog and to the fragment in onViewCreated, and the animation is decoded
 * asynchronously, then started on the view inflated in onCreateView.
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

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.calvilio.android.comm.ui.R;

import java.io.File;
import java.util.List;

/**
 * 加载对话框
 */
public class XxmLoadingDialog extends DialogFragment {

    /**
     * Null when the Builder got none, in which case show() returns without showing anything.
     */
    private final FragmentManager fragmentManager;
    private final String text;
    /**
     * Boxed so that null means unset: both places that read it then skip their calls and leave the
     * platform defaults in place.
     */
    private final Boolean canceledOnTouchOutside;
    private View rootView;
    /**
     * Set by show() and cleared by dismiss() or a cancel, so repeated show() calls add the fragment
     * only once.
     */
    private boolean show = false;

    /**
     * For the fragment manager, which makes the dialog again when the activity is recreated.
     */
    public XxmLoadingDialog() {
        this(new Builder());
    }

    public XxmLoadingDialog(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.text = builder.text;
        this.canceledOnTouchOutside = builder.canceledOnTouchOutside;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置无边框的对话框
        setStyle(STYLE_NO_FRAME, 0);

        // A dialog the fragment manager makes again after the activity is recreated has lost the
        // builder's values, so it closes instead of showing.
        if (savedInstanceState != null) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        // One flag drives both calls, so false blocks the back key and outside touches alike, and
        // true allows both.
        if (canceledOnTouchOutside != null) {
            dialog.setCancelable(canceledOnTouchOutside);
            dialog.setCanceledOnTouchOutside(canceledOnTouchOutside);
        }

        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.comm_ui_xxm_loading_dialog, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Applied to the fragment as well, so the fragment's cancelable state matches the dialog
        // set up in onCreateDialog.
        if (canceledOnTouchOutside != null) {
            setCancelable(canceledOnTouchOutside);
        }

        // The parse completes in a callback after this method returns; rootView is read there
        // because onCreateView has already assigned it.
        SVGAParser parser = new SVGAParser(requireContext());
        parser.decodeFromAssets("xxm_loading.svga", new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NonNull SVGAVideoEntity videoItem) {
                SVGADrawable drawable = new SVGADrawable(videoItem);
                SVGAImageView svgaImageView = rootView.findViewById(R.id.loading_svga);
                svgaImageView.setImageDrawable(drawable);
                svgaImageView.startAnimation();
            }

            @Override
            public void onError() {
            }
        }, new SVGAParser.PlayCallback() {
            @Override
            public void onPlay(@NonNull List<? extends File> file) {
            }
        });

        // A null text hides the view entirely, leaving only the animation; an empty string still
        // keeps an empty, visible view.
        TextView textView = rootView.findViewById(R.id.text);
        if (text != null) {
            textView.setText(text);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Returns without effect when no manager was given or the flag is already set, so repeated
     * calls add the fragment only once.
     */
    public void show() {
        if (fragmentManager == null || show) {
            return;
        }

        show = true;
        // The tag joins the class name and this instance's hash code, so two dialogs on the same
        // manager get different tags.
        show(fragmentManager, "XxmLoadingDialog" + hashCode());
    }

    @Override
    public void dismiss() {
        // Before show(), or on a second call, this does nothing because the flag is already false.
        if (show) {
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

    /**
     * Every field starts null, so build() without setFragmentManager gives a dialog whose show()
     * does nothing, like one made by the no-argument constructor.
     */
    public static class Builder {

        private FragmentManager fragmentManager;
        private String text;
        private Boolean canceledOnTouchOutside;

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

        public XxmLoadingDialog build() {
            return new XxmLoadingDialog(this);
        }
    }
}
