/*
 * Binds the main shop layout, whose only required child is an ElasticRecyclerView, into typed
 * fields. inflate builds the view tree from biz_shop_shop_activity and passes its root to bind.
 * bind looks up recycler_view and either returns a binding or throws, naming the missing id.
 */
package com.calvilio.st.biz.shop.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.android.comm.ui.list.ElasticRecyclerView;
import com.calvilio.st.biz.shop.R;

/**
 * 商品主界面
 */
@SuppressWarnings("unused")
public final class BizShopShopActivityBinding implements ViewBinding {
  /**
   * bind casts the root it receives to ConstraintLayout, so a layout with another root type fails
   * with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ElasticRecyclerView recyclerView;

  private BizShopShopActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ElasticRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizShopShopActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizShopShopActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; with attachToParent true
    // the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.biz_shop_shop_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizShopShopActivityBinding bind(@NonNull View rootView) {
    int id;
    // The single lookup either completes the binding or breaks to the throw after the block.
    missingId: {
      id = R.id.recycler_view;
      ElasticRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new BizShopShopActivityBinding((ConstraintLayout) rootView, recyclerView);
    }
    // Names the missing id, e.g. "com.calvilio.st.biz.shop:id/recycler_view".
    String missingId = rootView.getResources().getResourceName(id);
    // Only recycler_view is looked up, so it is always the id named in this message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
