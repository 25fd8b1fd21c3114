/*
 * Wraps the biz_square_comment_video_activity layout: a ConstraintLayout root holding one
 * ExoPlayer PlayerView with id video. inflate inflates the layout without attaching it, adds it to
 * the parent by hand when asked, and then hands it to bind. bind looks up the player and either
 * builds the binding or throws, naming the missing id.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.PlayerView;
import com.calvilio.st.biz.square.R;

public final class BizSquareCommentVideoActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerView video;

  private BizSquareCommentVideoActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerView video) {
    this.rootView = rootView;
    this.video = video;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSquareCommentVideoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareCommentVideoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the layout root; attachToParent
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_square_comment_video_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareCommentVideoActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.video;
      PlayerView video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      // The root is cast without a lookup, so a root that is not a ConstraintLayout fails with
      // ClassCastException rather than the missing-id message.
      return new BizSquareCommentVideoActivityBinding((ConstraintLayout) rootView, video);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
