/*
 * Binds one course-detail list item layout: bind finds seven child views, namely two images, an
 * item container, a text block, a description, a title and an upload icon, and stores them with
 * the root. The inflate overloads build the item tree and then go through the same bind path.
 * Lookups run in a fixed order and the first missing id ends binding with a NullPointerException
 * that names it, so a returned instance never has a null field.
 */
package com.calvilio.st.biz.course.databinding;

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

import com.calvilio.st.biz.course.R;

public final class BizCourseCourseDetailItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView fontBackground;

  @NonNull
  public final ImageView fontImage;

  @NonNull
  public final ConstraintLayout itemContainer;

  @NonNull
  public final LinearLayout itemContext;

  @NonNull
  public final TextView itemDescription;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final ImageView uploadHomeworkIcon;

  /**
   * Reached only from bind, once all seven views have been found.
   */
  private BizCourseCourseDetailItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView fontBackground, @NonNull ImageView fontImage,
      @NonNull ConstraintLayout itemContainer, @NonNull LinearLayout itemContext,
      @NonNull TextView itemDescription, @NonNull TextView itemTitle,
      @NonNull ImageView uploadHomeworkIcon) {
    this.rootView = rootView;
    this.fontBackground = fontBackground;
    this.fontImage = fontImage;
    this.itemContainer = itemContainer;
    this.itemContext = itemContext;
    this.itemDescription = itemDescription;
    this.itemTitle = itemTitle;
    this.uploadHomeworkIcon = uploadHomeworkIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseCourseDetailItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; a list adapter would normally pass false anyway and let the
    // list add the item itself.
    View root = inflater.inflate(R.layout.biz_course_course_detail_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseCourseDetailItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Each check either moves on to the next id or breaks to the error path with id naming the
    // view that failed.
    missingId: {
      id = R.id.font_background;
      ImageView fontBackground = ViewBindings.findChildViewById(rootView, id);
      if (fontBackground == null) {
        break missingId;
      }

      id = R.id.font_image;
      ImageView fontImage = ViewBindings.findChildViewById(rootView, id);
      if (fontImage == null) {
        break missingId;
      }

      id = R.id.item_container;
      ConstraintLayout itemContainer = ViewBindings.findChildViewById(rootView, id);
      if (itemContainer == null) {
        break missingId;
      }

      // The item text block is looked up as a LinearLayout; a view of another type under this id
      // would fail with a ClassCastException at assignment.
      id = R.id.item_context;
      LinearLayout itemContext = ViewBindings.findChildViewById(rootView, id);
      if (itemContext == null) {
        break missingId;
      }

      id = R.id.item_description;
      TextView itemDescription = ViewBindings.findChildViewById(rootView, id);
      if (itemDescription == null) {
        break missingId;
      }

      id = R.id.item_title;
      TextView itemTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemTitle == null) {
        break missingId;
      }

      id = R.id.upload_homework_icon;
      ImageView uploadHomeworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (uploadHomeworkIcon == null) {
        break missingId;
      }

      // The cast requires the item root to be a ConstraintLayout, the type getRoot returns.
      return new BizCourseCourseDetailItemBinding((ConstraintLayout) rootView, fontBackground,
          fontImage, itemContainer, itemContext, itemDescription, itemTitle, uploadHomeworkIcon);
    }
    // Converts the failed id into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
