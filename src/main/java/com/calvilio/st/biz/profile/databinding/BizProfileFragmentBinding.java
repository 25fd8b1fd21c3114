/*
 * Holds typed references to the views of the biz_profile_fragment layout so callers can reach them
 * without doing their own id lookups. Either inflate overload builds the view tree and hands its
 * root to bind. bind looks up each required child by id in a fixed order, then either builds the
 * binding with all of them or throws an exception naming the first id it could not find. Every
 * view field is final and is set once through the private constructor, so a binding exists only
 * after every lookup has succeeded.
 */
package com.calvilio.st.biz.profile.databinding;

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

import com.calvilio.st.biz.profile.R;

public final class BizProfileFragmentBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind fills it with the same cast view that
   * it also stores in the public rootView field, so the two always refer to one object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  /**
   * Each public view field is the descendant that bind found under its matching id, typed to the
   * class bind expects. If a layout change gives a view another class, bind fails with a
   * ClassCastException at that lookup instead of producing a null.
   */
  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout avatarContainer;

  @NonNull
  public final ImageView background;

  @NonNull
  public final LinearLayout contactLayout;

  @NonNull
  public final TextView copy;

  @NonNull
  public final LinearLayout courseCardView;

  @NonNull
  public final TextView courseCardViewTitle;

  @NonNull
  public final ImageView editProfile;

  @NonNull
  public final LinearLayout feedBackLayout;

  @NonNull
  public final ImageView genderImage;

  @NonNull
  public final TextView grade;

  @NonNull
  public final ConstraintLayout headerMain;

  @NonNull
  public final ImageView homeworkIcon;

  @NonNull
  public final LinearLayout layoutSetting;

  @NonNull
  public final LinearLayout likeHomeworks;

  @NonNull
  public final ImageView likedIcon;

  @NonNull
  public final ImageView messageIcon;

  @NonNull
  public final LinearLayout myHomeworksLayout;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final LinearLayout orderLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so this is the same object
   * getRoot returns rather than a child of it.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout serviceCardView;

  @NonNull
  public final TextView serviceCardViewTitle;

  @NonNull
  public final ImageView settingIcon;

  @NonNull
  public final ImageView shopIcon;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final TextView studentIdText;

  @NonNull
  public final ImageView subscribeIcon;

  @NonNull
  public final ConstraintLayout userInfoContainer;

  @NonNull
  public final TextView userid;

  /**
   * Private, so the only way to get a binding is bind, called directly or through inflate, which
   * ensures every argument was found and is non-null. The first parameter and the rootView
   * parameter receive the same root view.
   */
  private BizProfileFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ImageView avatar, @NonNull ConstraintLayout avatarContainer,
      @NonNull ImageView background, @NonNull LinearLayout contactLayout, @NonNull TextView copy,
      @NonNull LinearLayout courseCardView, @NonNull TextView courseCardViewTitle,
      @NonNull ImageView editProfile, @NonNull LinearLayout feedBackLayout,
      @NonNull ImageView genderImage, @NonNull TextView grade,
      @NonNull ConstraintLayout headerMain, @NonNull ImageView homeworkIcon,
      @NonNull LinearLayout layoutSetting, @NonNull LinearLayout likeHomeworks,
      @NonNull ImageView likedIcon, @NonNull ImageView messageIcon,
      @NonNull LinearLayout myHomeworksLayout, @NonNull TextView nickname,
      @NonNull LinearLayout orderLayout, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout serviceCardView, @NonNull TextView serviceCardViewTitle,
      @NonNull ImageView settingIcon, @NonNull ImageView shopIcon,
      @NonNull ConstraintLayout statusBar, @NonNull TextView studentIdText,
      @NonNull ImageView subscribeIcon, @NonNull ConstraintLayout userInfoContainer,
      @NonNull TextView userid) {
    this.rootView_ = rootView_;
    this.avatar = avatar;
    this.avatarContainer = avatarContainer;
    this.background = background;
    this.contactLayout = contactLayout;
    this.copy = copy;
    this.courseCardView = courseCardView;
    this.courseCardViewTitle = courseCardViewTitle;
    this.editProfile = editProfile;
    this.feedBackLayout = feedBackLayout;
    this.genderImage = genderImage;
    this.grade = grade;
    this.headerMain = headerMain;
    this.homeworkIcon = homeworkIcon;
    this.layoutSetting = layoutSetting;
    this.likeHomeworks = likeHomeworks;
    this.likedIcon = likedIcon;
    this.messageIcon = messageIcon;
    this.myHomeworksLayout = myHomeworksLayout;
    this.nickname = nickname;
    this.orderLayout = orderLayout;
    this.rootView = rootView;
    this.serviceCardView = serviceCardView;
    this.serviceCardViewTitle = serviceCardViewTitle;
    this.settingIcon = settingIcon;
    this.shopIcon = shopIcon;
    this.statusBar = statusBar;
    this.studentIdText = studentIdText;
    this.subscribeIcon = subscribeIcon;
    this.userInfoContainer = userInfoContainer;
    this.userid = userid;
  }

  /**
   * Returns the root captured in bind; because the field is final, it stays the same object for
   * the binding's whole lifetime.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, the root's layout_ attributes are not turned into LayoutParams and the root is
   * never attached, so the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static BizProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attachToParent is true. inflate then returns the
    // layout's own root instead of the parent, which is what bind needs, while a non-null parent
    // still supplies LayoutParams.
    View root = inflater.inflate(R.layout.biz_profile_fragment, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, because addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, not only one from inflate, but the view
   * must be a ConstraintLayout because of the casts below. ViewBindings.findChildViewById searches
   * the root's descendants, so a matching id on the root itself does not count. Example: if both
   * copy and userid are missing, the copy lookup fails first, id still holds R.id.copy, and the
   * exception names that id.
   */
  @NonNull
  public static BizProfileFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id so the error can name it.
    int id;
    // id is reassigned before every lookup so that after a break it holds the one that failed.
    // Moving a lookup without its id assignment would make the error name the wrong view.
    missingId: {
      id = R.id.avatar;
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_container;
      ConstraintLayout avatarContainer = ViewBindings.findChildViewById(rootView, id);
      if (avatarContainer == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      LinearLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.copy;
      TextView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.course_card_view;
      LinearLayout courseCardView = ViewBindings.findChildViewById(rootView, id);
      if (courseCardView == null) {
        break missingId;
      }

      id = R.id.course_card_view_title;
      TextView courseCardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (courseCardViewTitle == null) {
        break missingId;
      }

      id = R.id.edit_profile;
      ImageView editProfile = ViewBindings.findChildViewById(rootView, id);
      if (editProfile == null) {
        break missingId;
      }

      id = R.id.feed_back_layout;
      LinearLayout feedBackLayout = ViewBindings.findChildViewById(rootView, id);
      if (feedBackLayout == null) {
        break missingId;
      }

      id = R.id.gender_image;
      ImageView genderImage = ViewBindings.findChildViewById(rootView, id);
      if (genderImage == null) {
        break missingId;
      }

      id = R.id.grade;
      TextView grade = ViewBindings.findChildViewById(rootView, id);
      if (grade == null) {
        break missingId;
      }

      id = R.id.header_main;
      ConstraintLayout headerMain = ViewBindings.findChildViewById(rootView, id);
      if (headerMain == null) {
        break missingId;
      }

      id = R.id.homework_icon;
      ImageView homeworkIcon = ViewBindings.findChildViewById(rootView, id);
      if (homeworkIcon == null) {
        break missingId;
      }

      id = R.id.layout_setting;
      LinearLayout layoutSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetting == null) {
        break missingId;
      }

      id = R.id.like_homeworks;
      LinearLayout likeHomeworks = ViewBindings.findChildViewById(rootView, id);
      if (likeHomeworks == null) {
        break missingId;
      }

      id = R.id.liked_icon;
      ImageView likedIcon = ViewBindings.findChildViewById(rootView, id);
      if (likedIcon == null) {
        break missingId;
      }

      id = R.id.message_icon;
      ImageView messageIcon = ViewBindings.findChildViewById(rootView, id);
      if (messageIcon == null) {
        break missingId;
      }

      id = R.id.my_homeworks_layout;
      LinearLayout myHomeworksLayout = ViewBindings.findChildViewById(rootView, id);
      if (myHomeworksLayout == null) {
        break missingId;
      }

      id = R.id.nickname;
      TextView nickname = ViewBindings.findChildViewById(rootView, id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.order_layout;
      LinearLayout orderLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderLayout == null) {
        break missingId;
      }

      // The root is cast only after order_layout has been found. If an earlier lookup fails, the
      // missing-view error is thrown without checking the root's type; otherwise a
      // non-ConstraintLayout root throws ClassCastException here.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.service_card_view;
      LinearLayout serviceCardView = ViewBindings.findChildViewById(rootView, id);
      if (serviceCardView == null) {
        break missingId;
      }

      id = R.id.service_card_view_title;
      TextView serviceCardViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (serviceCardViewTitle == null) {
        break missingId;
      }

      id = R.id.setting_icon;
      ImageView settingIcon = ViewBindings.findChildViewById(rootView, id);
      if (settingIcon == null) {
        break missingId;
      }

      id = R.id.shop_icon;
      ImageView shopIcon = ViewBindings.findChildViewById(rootView, id);
      if (shopIcon == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ConstraintLayout statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.student_id_text;
      TextView studentIdText = ViewBindings.findChildViewById(rootView, id);
      if (studentIdText == null) {
        break missingId;
      }

      id = R.id.subscribe_icon;
      ImageView subscribeIcon = ViewBindings.findChildViewById(rootView, id);
      if (subscribeIcon == null) {
        break missingId;
      }

      id = R.id.user_info_container;
      ConstraintLayout userInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (userInfoContainer == null) {
        break missingId;
      }

      id = R.id.userid;
      TextView userid = ViewBindings.findChildViewById(rootView, id);
      if (userid == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root is passed twice: once as the value
      // getRoot returns and once as the public rootView field.
      return new BizProfileFragmentBinding((ConstraintLayout) rootView, avatar, avatarContainer,
          background, contactLayout, copy, courseCardView, courseCardViewTitle, editProfile,
          feedBackLayout, genderImage, grade, headerMain, homeworkIcon, layoutSetting,
          likeHomeworks, likedIcon, messageIcon, myHomeworksLayout, nickname, orderLayout,
          rootView_, serviceCardView, serviceCardViewTitle, settingIcon, shopIcon, statusBar,
          studentIdText, subscribeIcon, userInfoContainer, userid);
    }
    // Reached only through a break, so id holds the first id that was not found. getResourceName
    // turns it into a package:id/entry string for the message, and it throws
    // Resources.NotFoundException itself if the id has no name in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
