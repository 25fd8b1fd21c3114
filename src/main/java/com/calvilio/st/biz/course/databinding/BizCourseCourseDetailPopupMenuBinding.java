/*
 * Binds the course-detail popup menu layout, whose root is a LinearLayout holding two text
 * entries: cancel and upload-homework. inflate builds the tree from the layout resource and passes
 * it to bind, which looks up both entries by id and throws on the first one missing. A returned
 * binding always holds both entries, ready for click handlers.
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

public final class BizCourseCourseDetailPopupMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView uploadHomework;

  /**
   * Private, so an instance exists only once both entries have been found.
   */
  private BizCourseCourseDetailPopupMenuBinding(@NonNull LinearLayout rootView,
      @NonNull TextView cancel, @NonNull TextView uploadHomework) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.uploadHomework = uploadHomework;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseCourseDetailPopupMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseCourseDetailPopupMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of inflation; attachToParent true adds the view afterwards and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.biz_course_course_detail_popup_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseCourseDetailPopupMenuBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // cancel is checked before uploadHomework, so if both are missing the cancel id is the one
    // reported.
    missingId: {
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.upload_homework;
      TextView uploadHomework = ViewBindings.findChildViewById(rootView, id);
      if (uploadHomework == null) {
        break missingId;
      }

      // Unlike most of these layouts the root here is a LinearLayout; the cast fails with a
      // ClassCastException if the layout changes its root type without this class changing too.
      return new BizCourseCourseDetailPopupMenuBinding((LinearLayout) rootView, cancel,
          uploadHomework);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
