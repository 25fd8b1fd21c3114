/*
 * Typed holder for the three views of the biz_login_activity_privacy layout: a back image, a
 * header container and a WebView. inflate builds the layout and passes the root to bind, which
 * looks each view up by id and throws with the name of the first id not found.
 */
package com.calvilio.st.biz.login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.st.biz.login.R;

public final class BizLoginActivityPrivacyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final WebView webView;

  /**
   * Private; only bind creates instances, after all three lookups have returned views.
   */
  private BizLoginActivityPrivacyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull ConstraintLayout headerContainer, @NonNull WebView webView) {
    this.rootView = rootView;
    this.back = back;
    this.headerContainer = headerContainer;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BizLoginActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes are not applied against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizLoginActivityPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so that inflate returns the layout root itself for
    // bind.
    View root = inflater.inflate(R.layout.biz_login_activity_privacy, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizLoginActivityPrivacyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error reported below.
    int id;
    // After a break, id holds the id of the lookup that failed, since each assignment comes before
    // its lookup.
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

      id = R.id.web_view;
      // The WebView comes back as it was inflated; nothing is loaded into it here.
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException.
      return new BizLoginActivityPrivacyBinding((ConstraintLayout) rootView, back, headerContainer,
          webView);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
