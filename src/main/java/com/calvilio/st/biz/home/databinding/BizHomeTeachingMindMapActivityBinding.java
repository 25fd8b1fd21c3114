/*
 * Wraps the inflated biz_home_teaching_mind_map_activity layout and exposes its six required image
 * views. inflate builds the tree, optionally adds it to a parent and passes it to bind. bind looks
 * each view up by id in a fixed order and stops at the first one it cannot find, so a returned
 * binding never holds a null view.
 */
package com.calvilio.st.biz.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.home.R;

/**
 * View holder for biz_home_teaching_mind_map_activity: back, the detail image, three video
 * thumbnails and the logo/QR code image.
 */
public final class BizHomeTeachingMindMapActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView detailImage;

  @NonNull
  public final ImageView logoAndQrCode;

  @NonNull
  public final ImageView videoThumb0;

  @NonNull
  public final ImageView videoThumb1;

  @NonNull
  public final ImageView videoThumb2;

  /**
   * Only bind calls this, and only after every lookup has succeeded.
   */
  private BizHomeTeachingMindMapActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull ImageView detailImage, @NonNull ImageView logoAndQrCode,
      @NonNull ImageView videoThumb0, @NonNull ImageView videoThumb1,
      @NonNull ImageView videoThumb2) {
    this.rootView = rootView;
    this.back = back;
    this.detailImage = detailImage;
    this.logoAndQrCode = logoAndQrCode;
    this.videoThumb0 = videoThumb0;
    this.videoThumb1 = videoThumb1;
    this.videoThumb2 = videoThumb2;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHomeTeachingMindMapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not fitted to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeTeachingMindMapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; the view is added below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_home_teaching_mind_map_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeTeachingMindMapActivityBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order back, detail_image, logo_and_qr_code, video_thumb_0, video_thumb_1,
    // video_thumb_2, and id always holds the one just tried. If video_thumb_1 is absent, the block
    // breaks with id set to it, even though every earlier view was found.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.logo_and_qr_code;
      ImageView logoAndQrCode = ViewBindings.findChildViewById(rootView, id);
      if (logoAndQrCode == null) {
        break missingId;
      }

      id = R.id.video_thumb_0;
      ImageView videoThumb0 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb0 == null) {
        break missingId;
      }

      id = R.id.video_thumb_1;
      ImageView videoThumb1 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb1 == null) {
        break missingId;
      }

      id = R.id.video_thumb_2;
      ImageView videoThumb2 = ViewBindings.findChildViewById(rootView, id);
      if (videoThumb2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws.
      return new BizHomeTeachingMindMapActivityBinding((ConstraintLayout) rootView, back,
          detailImage, logoAndQrCode, videoThumb0, videoThumb1, videoThumb2);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
