/*
 * Binds a video-controller layout: a back button, a controller container, play and pause images,
 * position and duration texts, and an ExoPlayer DefaultTimeBar for progress, all under a
 * ConstraintLayout root. inflate builds the tree and passes its root to bind. bind resolves the
 * seven children in a fixed order and returns a binding only when all of them are found; otherwise
 * it throws, naming the first id that is absent. Both exoPlay and exoPause are required, so the
 * layout must contain each of them.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.calvilio.st.biz.square.R;

public final class BizSquareVideoControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final LinearLayout controllerContainer;

  @NonNull
  public final TextView exoDuration;

  @NonNull
  public final ImageView exoPause;

  @NonNull
  public final ImageView exoPlay;

  @NonNull
  public final TextView exoPosition;

  /**
   * Typed as the ExoPlayer UI DefaultTimeBar, so the exo_progress view in the layout must be that
   * class or a subclass.
   */
  @NonNull
  public final DefaultTimeBar exoProgress;

  private BizSquareVideoControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView back, @NonNull LinearLayout controllerContainer,
      @NonNull TextView exoDuration, @NonNull ImageView exoPause, @NonNull ImageView exoPlay,
      @NonNull TextView exoPosition, @NonNull DefaultTimeBar exoProgress) {
    this.rootView = rootView;
    this.back = back;
    this.controllerContainer = controllerContainer;
    this.exoDuration = exoDuration;
    this.exoPause = exoPause;
    this.exoPlay = exoPlay;
    this.exoPosition = exoPosition;
    this.exoProgress = exoProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSquareVideoControllerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no parent layout params are generated, and attachToParent must remain
    // false to avoid addView on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareVideoControllerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that inflate returns the layout's own root for bind. The
    // parent, if any, still supplies layout params.
    View root = inflater.inflate(R.layout.biz_square_video_controller, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareVideoControllerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // When a lookup returns null, control breaks out of this block with id naming that view. For
    // example, a layout that has exo_play but lacks exo_position reports exo_position, and nothing
    // after it is checked.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.controller_container;
      LinearLayout controllerContainer = ViewBindings.findChildViewById(rootView, id);
      if (controllerContainer == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_pause;
      ImageView exoPause = ViewBindings.findChildViewById(rootView, id);
      if (exoPause == null) {
        break missingId;
      }

      id = R.id.exo_play;
      ImageView exoPlay = ViewBindings.findChildViewById(rootView, id);
      if (exoPlay == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_progress;
      // A view with id exo_progress that is not a DefaultTimeBar fails here with
      // ClassCastException, because the generic lookup casts to this variable's type.
      DefaultTimeBar exoProgress = ViewBindings.findChildViewById(rootView, id);
      if (exoProgress == null) {
        break missingId;
      }

      // The inflated root must be a ConstraintLayout for this cast to succeed.
      return new BizSquareVideoControllerBinding((ConstraintLayout) rootView, back,
          controllerContainer, exoDuration, exoPause, exoPlay, exoPosition, exoProgress);
    }
    // Only a break from the block reaches this point; id holds the first missing view, shown by
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
