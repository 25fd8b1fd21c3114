/*
 * Wraps the inflated biz_home_promotional_video_activity layout. inflate builds the views, and
 * bind finds the one required PlayerView, so a returned binding always holds both the root and the
 * player.
 */
package com.calvilio.st.biz.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calvilio.st.biz.home.R;

/**
 * View binding for biz_home_promotional_video_activity, shared by the home video screens. Its
 * single required child is the ExoPlayer PlayerView with id video.
 */
public final class BizHomePromotionalVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView video;

  private BizHomePromotionalVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizHomePromotionalVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomePromotionalVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even though the root is not attached here; it is attached
    // below only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_home_promotional_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomePromotionalVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so the error path below can name the missing view.
      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout, or this cast throws ClassCastException.
      return new BizHomePromotionalVideoActivityBinding((ConstraintLayout) rootView, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing player fails with a NullPointerException whose message carries the full resource
    // name of the video id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
