/*
 * Binds the views of the comm_ui_xxm_loading_dialog layout to typed fields. inflate() builds the
 * view tree and hands its root to bind(), which looks up the icon FrameLayout, the SVGAImageView
 * and the text label by ID and passes them with the root ConstraintLayout to the private
 * constructor. An instance exists only when all three views were found, because bind() throws
 * otherwise.
 */
package com.calvilio.android.comm.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;
import com.calvilio.android.comm.ui.R;

public final class CommUiXxmLoadingDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout loadingIconLayout;

  @NonNull
  public final SVGAImageView loadingSvga;

  @NonNull
  public final TextView text;

  private CommUiXxmLoadingDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout loadingIconLayout, @NonNull SVGAImageView loadingSvga,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.loadingIconLayout = loadingIconLayout;
    this.loadingSvga = loadingSvga;
    this.text = text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommUiXxmLoadingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommUiXxmLoadingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate() returns the new view rather than the parent; the view
    // is attached by hand below when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.comm_ui_xxm_loading_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommUiXxmLoadingDialogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the first missing view, checked in
    // the order icon layout, animation view, text.
    missingId: {
      id = R.id.loading_icon_layout;
      FrameLayout loadingIconLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingIconLayout == null) {
        break missingId;
      }

      id = R.id.loading_svga;
      SVGAImageView loadingSvga = ViewBindings.findChildViewById(rootView, id);
      if (loadingSvga == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The layout's root view has to be a ConstraintLayout for this cast to succeed.
      return new CommUiXxmLoadingDialogBinding((ConstraintLayout) rootView, loadingIconLayout,
          loadingSvga, text);
    }
    // The resource name of the missing ID goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
