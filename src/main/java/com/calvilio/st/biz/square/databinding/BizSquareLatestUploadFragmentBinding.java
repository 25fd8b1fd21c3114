/*
 * Binds the latest-upload fragment layout, which has the same three children as the latest-comment
 * binding: an empty-state LinearLayout, a RecyclerView and a SwipeRefreshLayout under a
 * ConstraintLayout root. inflate creates the views and passes the root to bind. bind checks each
 * child in order and then constructs the binding, or throws with the name of the first id not
 * found.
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

public final class BizSquareLatestUploadFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout courseWithoutDataLayout;

  @NonNull
  public final RecyclerView homeworkRecyclerview;

  @NonNull
  public final SwipeRefreshLayout homeworkSwipeLayout;

  private BizSquareLatestUploadFragmentBinding(@NonNull ConstraintLayout rootView,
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
  public static BizSquareLatestUploadFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent layout params apply. Attach is false, since
    // attaching would call addView on a null parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareLatestUploadFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view equal to the inflated root, which bind casts and searches. The
    // parent is used only to generate layout params.
    View root = inflater.inflate(R.layout.biz_square_latest_upload_fragment, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizSquareLatestUploadFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by resource name.
    int id;
    // Each lookup that returns null breaks out of this block, leaving id set to that view's id.
    // For example, a layout without homework_swipe_layout reaches the throw with id equal to
    // R.id.homework_swipe_layout.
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

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new BizSquareLatestUploadFragmentBinding((ConstraintLayout) rootView,
          courseWithoutDataLayout, homeworkRecyclerview, homeworkSwipeLayout);
    }
    // Only a break reaches this point; the id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
