/*
 * Binds the latest-comment fragment layout: an empty-state LinearLayout, a RecyclerView and a
 * SwipeRefreshLayout, all under a ConstraintLayout root. inflate builds the view tree and hands it
 * to bind. bind resolves the three children in a fixed order and either returns a complete binding
 * or throws, naming the first id it could not find.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.square.R;

public final class BizSquareLatestComentFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseWithoutDataLayout;

  @NonNull
  public final RecyclerView homeworkRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeworkSwipeLayout;

  private BizSquareLatestComentFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout courseWithoutDataLayout, @NonNull RecyclerView homeworkRecyclerview,
      @NonNull SwipeRefreshLayout homeworkSwipeLayout) {
    this.rootView = rootView;
    this.courseWithoutDataLayout = courseWithoutDataLayout;
    this.homeworkRecyclerview = homeworkRecyclerview;
    this.homeworkSwipeLayout = homeworkSwipeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizSquareLatestComentFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent there are no parent layout params, and attachToParent must stay false so that
    // addView is not called on null.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareLatestComentFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so that the inflater returns the layout root rather than the
    // parent. The parent only supplies layout params, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.biz_square_latest_coment_fragment, parent, false);
    if (attachToParent) {
      // Needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareLatestComentFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // The lookup order decides which id is reported when several are missing. If both the
    // RecyclerView and the swipe layout are absent, only homework_recyclerview appears in the
    // message.
    missingId: {
      id = R.id.course_without_data_layout;
      LinearLayout courseWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (courseWithoutDataLayout == null) {
        break missingId;
      }

      id = R.id.homework_recyclerview;
      RecyclerView homeworkRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (homeworkRecyclerview == null) {
        break missingId;
      }

      id = R.id.homework_swipe_layout;
      SwipeRefreshLayout homeworkSwipeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeworkSwipeLayout == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new BizSquareLatestComentFragmentBinding((ConstraintLayout) rootView,
          courseWithoutDataLayout, homeworkRecyclerview, homeworkSwipeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
