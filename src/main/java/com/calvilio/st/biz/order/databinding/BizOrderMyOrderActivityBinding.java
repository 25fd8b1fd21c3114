/*
 * Binds the biz_order_my_order_activity layout to typed fields: its ConstraintLayout root, the
 * back image, the header container, a TabLayout and a ViewPager2. inflate delegates to bind, which
 * finds the four children by id in that order and builds the binding only if each one is present.
 * The public fields give callers direct access to those views once binding succeeds.
 */
package com.calvilio.st.biz.order.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.calvilio.st.biz.order.R;

public final class BizOrderMyOrderActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final TabLayout orderTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private BizOrderMyOrderActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout headerContainer, @NonNull TabLayout orderTabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.headerContainer = headerContainer;
    this.orderTabLayout = orderTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizOrderMyOrderActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizOrderMyOrderActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false, so the parent only supplies layout parameters. The view is
    // attached afterwards when attachToParent is true, which needs a non-null parent or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.biz_order_my_order_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizOrderMyOrderActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // In this labeled block, a null lookup breaks out with id holding the absent view's id.
    // getResourceName then turns that id into the name shown in the exception.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header_container;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.order_tab_layout;
      TabLayout orderTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only when all four children exist; the root must be a ConstraintLayout or the cast
      // throws ClassCastException.
      return new BizOrderMyOrderActivityBinding((ConstraintLayout) rootView, back, headerContainer,
          orderTabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
