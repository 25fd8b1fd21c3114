/*
 * Binds the biz_course_submit_homework_popup_menu layout, a LinearLayout root holding three
 * TextViews: cancel, photo album and take photo. inflate builds the tree and passes its root to
 * bind. bind finds each TextView by ID in a fixed order and keeps them in public fields, throwing
 * a NullPointerException that names the first missing ID.
 */
package com.calvilio.st.biz.course.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseSubmitHomeworkPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView photoAlbum;

  @NonNull
  public final TextView takePhoto;

  private BizCourseSubmitHomeworkPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView photoAlbum, @NonNull TextView takePhoto) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.photoAlbum = photoAlbum;
    this.takePhoto = takePhoto;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseSubmitHomeworkPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseSubmitHomeworkPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params. The view joins it below only when attachToParent
    // is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.biz_course_submit_homework_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseSubmitHomeworkPopupMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run cancel, photo_album, take_photo. The first one missing breaks out with id set to
    // it, so only that ID is reported even if later ones are also absent.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.photo_album;
      TextView photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new BizCourseSubmitHomeworkPopupMenuBinding((LinearLayout) rootView, cancel,
          photoAlbum, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
