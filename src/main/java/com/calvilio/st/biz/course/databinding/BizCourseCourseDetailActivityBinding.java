/*
 * Binds the course-detail screen layout, turning eight child views (back icon, chapter container,
 * chapter list, chapter title, cover image, main container, chapter selector and an offset helper
 * view) into typed final fields. inflate builds the view tree from the layout resource and hands
 * it to bind, which checks each id in turn and throws on the first one it cannot find. A returned
 * binding therefore has every field set, and getRoot gives the ConstraintLayout that holds them
 * all.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.course.R;

public final class BizCourseCourseDetailActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView backIcon;

  @NonNull
  public final LinearLayout chapterContainer;

  @NonNull
  public final RecyclerView chapterRecyclerview;

  @NonNull
  public final TextView chapterTitle;

  @NonNull
  public final ImageView cover;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final ImageView selectChapter;

  /**
   * Typed as plain View, so the layout may use any view class for this id and callers get only
   * View methods.
   */
  @NonNull
  public final View viewOffsetHelper;

  /**
   * Private so that only bind, after every lookup has succeeded, can create an instance.
   */
  private BizCourseCourseDetailActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView backIcon, @NonNull LinearLayout chapterContainer,
      @NonNull RecyclerView chapterRecyclerview, @NonNull TextView chapterTitle,
      @NonNull ImageView cover, @NonNull ConstraintLayout mainContainer,
      @NonNull ImageView selectChapter, @NonNull View viewOffsetHelper) {
    this.rootView = rootView;
    this.backIcon = backIcon;
    this.chapterContainer = chapterContainer;
    this.chapterRecyclerview = chapterRecyclerview;
    this.chapterTitle = chapterTitle;
    this.cover = cover;
    this.mainContainer = mainContainer;
    this.selectChapter = selectChapter;
    this.viewOffsetHelper = viewOffsetHelper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizCourseCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container-supplied layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizCourseCourseDetailActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the optional attach below is a separate step that
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.biz_course_course_detail_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizCourseCourseDetailActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The block ends either in a return with all views bound or in a break with id set to the
    // failed lookup; nothing after the first failure is checked.
    missingId: {
      id = R.id.back_icon;
      ImageView backIcon = ViewBindings.findChildViewById(rootView, id);
      if (backIcon == null) {
        break missingId;
      }

      id = R.id.chapter_container;
      LinearLayout chapterContainer = ViewBindings.findChildViewById(rootView, id);
      if (chapterContainer == null) {
        break missingId;
      }

      id = R.id.chapter_recyclerview;
      RecyclerView chapterRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (chapterRecyclerview == null) {
        break missingId;
      }

      id = R.id.chapter_title;
      TextView chapterTitle = ViewBindings.findChildViewById(rootView, id);
      if (chapterTitle == null) {
        break missingId;
      }

      id = R.id.cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.main_container;
      ConstraintLayout mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.select_chapter;
      ImageView selectChapter = ViewBindings.findChildViewById(rootView, id);
      if (selectChapter == null) {
        break missingId;
      }

      // Because the field is a plain View, this lookup accepts any view with this id.
      id = R.id.view_offset_helper;
      View viewOffsetHelper = ViewBindings.findChildViewById(rootView, id);
      if (viewOffsetHelper == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ConstraintLayout; any other type fails
      // here with a ClassCastException.
      return new BizCourseCourseDetailActivityBinding((ConstraintLayout) rootView, backIcon,
          chapterContainer, chapterRecyclerview, chapterTitle, cover, mainContainer, selectChapter,
          viewOffsetHelper);
    }
    // getResourceName gives the full package-qualified name, which makes the exception easier to
    // trace than the raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
