/*
 * Wraps a layout whose ConstraintLayout root must contain a LinearLayout with id
 * other_without_data_layout. inflate creates the view and hands it to bind. bind throws a
 * NullPointerException naming the id when that child is missing, and otherwise builds the binding
 * that holds both references.
 */
package com.calvilio.st.biz.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.order.R;

public final class BizOrderOtherOrderFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout otherWithoutDataLayout;

  private BizOrderOtherOrderFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout otherWithoutDataLayout) {
    this.rootView = rootView;
    this.otherWithoutDataLayout = otherWithoutDataLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizOrderOtherOrderFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizOrderOtherOrderFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.biz_order_other_order_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizOrderOtherOrderFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the error path after the block can report it.
    int id;
    missingId: {
      id = R.id.other_without_data_layout;
      LinearLayout otherWithoutDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (otherWithoutDataLayout == null) {
        break missingId;
      }

      // The cast assumes that the layout's root element is a ConstraintLayout.
      return new BizOrderOtherOrderFragmentBinding((ConstraintLayout) rootView, otherWithoutDataLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
