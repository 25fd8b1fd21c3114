/*
 * Binds the biz_home_fragment layout to 35 public typed view references. These include a Banner, a
 * framework GridLayout, a ScrollView, a SwipeRefreshLayout and many ConstraintLayout,
 * LinearLayout, ImageView and TextView children. Both inflate overloads funnel into bind, which
 * looks up each child by id in a fixed order, stops at the first one not found and reports it by
 * resource name. Only bind calls the private constructor, so a built instance holds every view.
 * The layout root is kept twice: as the private rootView_ behind getRoot and as the public
 * rootView field.
 */
package com.calvilio.st.biz.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.android.comm.ui.common.banner.Banner;
import com.calvilio.st.biz.home.R;

public final class BizHomeFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it with the same root object it puts into the public rootView
   * field, so both point at one view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final LinearLayout aboutXxm;

  @NonNull
  public final ConstraintLayout aboutXxmContainer;

  @NonNull
  public final ImageView aboutXxmVideo;

  @NonNull
  public final ImageView academicAchievementsCoverImage;

  @NonNull
  public final ConstraintLayout academicAchievementsLayout;

  @NonNull
  public final TextView academicAchievementsTitle;

  /**
   * Banner comes from the shared common UI package, not the framework, so the view under
   * R.id.banner must be that class or a subclass.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ConstraintLayout carouselContainer;

  @NonNull
  public final ImageView close;

  @NonNull
  public final LinearLayout customerService;

  /**
   * Typed as the framework android.widget.GridLayout. The view under entry_container must be that
   * class, or the implicit cast in bind fails.
   */
  @NonNull
  public final GridLayout entryContainer;

  @NonNull
  public final ConstraintLayout experienceCourseContainer;

  @NonNull
  public final LinearLayout experienceCourseImagesLayout;

  @NonNull
  public final TextView experienceCourseTitle;

  @NonNull
  public final ConstraintLayout headerContainer;

  @NonNull
  public final ScrollView homeScrollview;

  @NonNull
  public final LinearLayout hotSelling;

  @NonNull
  public final LinearLayout howToStudy;

  @NonNull
  public final LinearLayout logoContainer;

  @NonNull
  public final ImageView ourTeamCoverImage;

  @NonNull
  public final ConstraintLayout ourTeamLayout;

  @NonNull
  public final TextView ourTeamTitle;

  /**
   * Not found by a child lookup. bind casts the root itself into this slot, so rootView, rootView_
   * and getRoot() are all the same object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final ConstraintLayout subscribeContainer;

  @NonNull
  public final TextView subscribeDescription;

  @NonNull
  public final TextView subscribeTitle;

  /**
   * Typed as the androidx SwipeRefreshLayout. It is found as a descendant of the root like any
   * other child here, not as the root.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final ConstraintLayout systemContainer;

  @NonNull
  public final LinearLayout systemCourseImagesLayout;

  @NonNull
  public final TextView systemTitle;

  @NonNull
  public final ImageView teachingMindMapCoverImage;

  @NonNull
  public final ConstraintLayout teachingMindMapLayout;

  @NonNull
  public final TextView teachingMindMapTitle;

  @NonNull
  public final TextView textHome;

  /**
   * Private and reached only from bind, which checks each child before the call, so no field is
   * ever null. The argument list in bind must keep this exact parameter order, because many
   * parameters share a type and a swap would still compile.
   */
  private BizHomeFragmentBinding(@NonNull ConstraintLayout rootView_,
      @NonNull LinearLayout aboutXxm, @NonNull ConstraintLayout aboutXxmContainer,
      @NonNull ImageView aboutXxmVideo, @NonNull ImageView academicAchievementsCoverImage,
      @NonNull ConstraintLayout academicAchievementsLayout,
      @NonNull TextView academicAchievementsTitle, @NonNull Banner banner,
      @NonNull ConstraintLayout carouselContainer, @NonNull ImageView close,
      @NonNull LinearLayout customerService, @NonNull GridLayout entryContainer,
      @NonNull ConstraintLayout experienceCourseContainer,
      @NonNull LinearLayout experienceCourseImagesLayout,
      @NonNull TextView experienceCourseTitle, @NonNull ConstraintLayout headerContainer,
      @NonNull ScrollView homeScrollview, @NonNull LinearLayout hotSelling,
      @NonNull LinearLayout howToStudy, @NonNull LinearLayout logoContainer,
      @NonNull ImageView ourTeamCoverImage, @NonNull ConstraintLayout ourTeamLayout,
      @NonNull TextView ourTeamTitle, @NonNull ConstraintLayout rootView,
      @NonNull Button subscribeButton, @NonNull ConstraintLayout subscribeContainer,
      @NonNull TextView subscribeDescription, @NonNull TextView subscribeTitle,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ConstraintLayout systemContainer,
      @NonNull LinearLayout systemCourseImagesLayout, @NonNull TextView systemTitle,
      @NonNull ImageView teachingMindMapCoverImage, @NonNull ConstraintLayout teachingMindMapLayout,
      @NonNull TextView teachingMindMapTitle, @NonNull TextView textHome) {
    this.rootView_ = rootView_;
    this.aboutXxm = aboutXxm;
    this.aboutXxmContainer = aboutXxmContainer;
    this.aboutXxmVideo = aboutXxmVideo;
    this.academicAchievementsCoverImage = academicAchievementsCoverImage;
    this.academicAchievementsLayout = academicAchievementsLayout;
    this.academicAchievementsTitle = academicAchievementsTitle;
    this.banner = banner;
    this.carouselContainer = carouselContainer;
    this.close = close;
    this.customerService = customerService;
    this.entryContainer = entryContainer;
    this.experienceCourseContainer = experienceCourseContainer;
    this.experienceCourseImagesLayout = experienceCourseImagesLayout;
    this.experienceCourseTitle = experienceCourseTitle;
    this.headerContainer = headerContainer;
    this.homeScrollview = homeScrollview;
    this.hotSelling = hotSelling;
    this.howToStudy = howToStudy;
    this.logoContainer = logoContainer;
    this.ourTeamCoverImage = ourTeamCoverImage;
    this.ourTeamLayout = ourTeamLayout;
    this.ourTeamTitle = ourTeamTitle;
    this.rootView = rootView;
    this.subscribeButton = subscribeButton;
    this.subscribeContainer = subscribeContainer;
    this.subscribeDescription = subscribeDescription;
    this.subscribeTitle = subscribeTitle;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.systemContainer = systemContainer;
    this.systemCourseImagesLayout = systemCourseImagesLayout;
    this.systemTitle = systemTitle;
    this.teachingMindMapCoverImage = teachingMindMapCoverImage;
    this.teachingMindMapLayout = teachingMindMapLayout;
    this.teachingMindMapTitle = teachingMindMapTitle;
    this.textHome = textHome;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static BizHomeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML have no container to turn them
    // into LayoutParams, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizHomeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached and lets parent only shape the root's layout parameters; the manual
    // addView below does the attaching. parent must therefore be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.biz_home_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BizHomeFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried, which
    // skips the constructor call and drops to the error path.
    missingId: {
      // Lookups run in alphabetical order of field name. When several views are missing, only the
      // first in this order is reported, so fixing one can reveal the next.
      id = R.id.about_xxm;
      // findChildViewById is generic, so assigning its result casts it. A view of another class
      // under this id throws ClassCastException instead of reaching the missing-id path.
      LinearLayout aboutXxm = ViewBindings.findChildViewById(rootView, id);
      if (aboutXxm == null) {
        break missingId;
      }

      id = R.id.about_xxm_container;
      ConstraintLayout aboutXxmContainer = ViewBindings.findChildViewById(rootView, id);
      if (aboutXxmContainer == null) {
        break missingId;
      }

      id = R.id.about_xxm_video;
      ImageView aboutXxmVideo = ViewBindings.findChildViewById(rootView, id);
      if (aboutXxmVideo == null) {
        break missingId;
      }

      id = R.id.academic_achievements_cover_image;
      ImageView academicAchievementsCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (academicAchievementsCoverImage == null) {
        break missingId;
      }

      id = R.id.academic_achievements_layout;
      ConstraintLayout academicAchievementsLayout = ViewBindings.findChildViewById(rootView, id);
      if (academicAchievementsLayout == null) {
        break missingId;
      }

      id = R.id.academic_achievements_title;
      TextView academicAchievementsTitle = ViewBindings.findChildViewById(rootView, id);
      if (academicAchievementsTitle == null) {
        break missingId;
      }

      id = R.id.banner;
      // The same implicit cast applies here to the library Banner type rather than a framework
      // widget.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // Ids written in camelCase, such as carouselContainer, and in snake_case, such as about_xxm,
      // both become camelCase fields, while R.id keeps the spelling used in the layout.
      id = R.id.carouselContainer;
      ConstraintLayout carouselContainer = ViewBindings.findChildViewById(rootView, id);
      if (carouselContainer == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.customer_service;
      LinearLayout customerService = ViewBindings.findChildViewById(rootView, id);
      if (customerService == null) {
        break missingId;
      }

      id = R.id.entry_container;
      // A GridLayout from any other package under this id would be a different class and fail this
      // assignment.
      GridLayout entryContainer = ViewBindings.findChildViewById(rootView, id);
      if (entryContainer == null) {
        break missingId;
      }

      id = R.id.experienceCourseContainer;
      ConstraintLayout experienceCourseContainer = ViewBindings.findChildViewById(rootView, id);
      if (experienceCourseContainer == null) {
        break missingId;
      }

      id = R.id.experienceCourseImagesLayout;
      LinearLayout experienceCourseImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (experienceCourseImagesLayout == null) {
        break missingId;
      }

      id = R.id.experienceCourseTitle;
      TextView experienceCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (experienceCourseTitle == null) {
        break missingId;
      }

      id = R.id.headerContainer;
      ConstraintLayout headerContainer = ViewBindings.findChildViewById(rootView, id);
      if (headerContainer == null) {
        break missingId;
      }

      id = R.id.homeScrollview;
      // The lookup searches the whole subtree below the root, so this ScrollView is found even if
      // it is nested inside other containers.
      ScrollView homeScrollview = ViewBindings.findChildViewById(rootView, id);
      if (homeScrollview == null) {
        break missingId;
      }

      id = R.id.hot_selling;
      LinearLayout hotSelling = ViewBindings.findChildViewById(rootView, id);
      if (hotSelling == null) {
        break missingId;
      }

      id = R.id.how_to_study;
      LinearLayout howToStudy = ViewBindings.findChildViewById(rootView, id);
      if (howToStudy == null) {
        break missingId;
      }

      id = R.id.logo_container;
      LinearLayout logoContainer = ViewBindings.findChildViewById(rootView, id);
      if (logoContainer == null) {
        break missingId;
      }

      id = R.id.our_team_cover_image;
      ImageView ourTeamCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (ourTeamCoverImage == null) {
        break missingId;
      }

      id = R.id.our_team_layout;
      ConstraintLayout ourTeamLayout = ViewBindings.findChildViewById(rootView, id);
      if (ourTeamLayout == null) {
        break missingId;
      }

      id = R.id.our_team_title;
      TextView ourTeamTitle = ViewBindings.findChildViewById(rootView, id);
      if (ourTeamTitle == null) {
        break missingId;
      }

      // The root gets no lookup, because findChildViewById searches only the root's descendants
      // and never the root itself. A root that is not a ConstraintLayout throws ClassCastException
      // here, after the earlier lookups have already passed.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.subscribe_container;
      ConstraintLayout subscribeContainer = ViewBindings.findChildViewById(rootView, id);
      if (subscribeContainer == null) {
        break missingId;
      }

      id = R.id.subscribe_description;
      TextView subscribeDescription = ViewBindings.findChildViewById(rootView, id);
      if (subscribeDescription == null) {
        break missingId;
      }

      id = R.id.subscribe_title;
      TextView subscribeTitle = ViewBindings.findChildViewById(rootView, id);
      if (subscribeTitle == null) {
        break missingId;
      }

      // Resolved like the other children. If the inflated root were not a ViewGroup at all, every
      // lookup would return null, and the first one, about_xxm, would be reported instead.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.systemContainer;
      ConstraintLayout systemContainer = ViewBindings.findChildViewById(rootView, id);
      if (systemContainer == null) {
        break missingId;
      }

      id = R.id.systemCourseImagesLayout;
      LinearLayout systemCourseImagesLayout = ViewBindings.findChildViewById(rootView, id);
      if (systemCourseImagesLayout == null) {
        break missingId;
      }

      id = R.id.systemTitle;
      TextView systemTitle = ViewBindings.findChildViewById(rootView, id);
      if (systemTitle == null) {
        break missingId;
      }

      id = R.id.teaching_mind_map_cover_image;
      ImageView teachingMindMapCoverImage = ViewBindings.findChildViewById(rootView, id);
      if (teachingMindMapCoverImage == null) {
        break missingId;
      }

      id = R.id.teaching_mind_map_layout;
      ConstraintLayout teachingMindMapLayout = ViewBindings.findChildViewById(rootView, id);
      if (teachingMindMapLayout == null) {
        break missingId;
      }

      id = R.id.teaching_mind_map_title;
      TextView teachingMindMapTitle = ViewBindings.findChildViewById(rootView, id);
      if (teachingMindMapTitle == null) {
        break missingId;
      }

      // Last lookup; once this passes, every child view has been resolved and only construction
      // remains.
      id = R.id.text_home;
      TextView textHome = ViewBindings.findChildViewById(rootView, id);
      if (textHome == null) {
        break missingId;
      }

      // The root is passed twice. It is cast again as the first argument for rootView_, and the
      // local rootView_ goes into the public rootView slot, so both fields hold the same object.
      return new BizHomeFragmentBinding((ConstraintLayout) rootView, aboutXxm, aboutXxmContainer,
          aboutXxmVideo, academicAchievementsCoverImage, academicAchievementsLayout,
          academicAchievementsTitle, banner, carouselContainer, close, customerService,
          entryContainer, experienceCourseContainer, experienceCourseImagesLayout,
          experienceCourseTitle, headerContainer, homeScrollview, hotSelling, howToStudy,
          logoContainer, ourTeamCoverImage, ourTeamLayout, ourTeamTitle, rootView_,
          subscribeButton, subscribeContainer, subscribeDescription, subscribeTitle,
          swipeRefreshLayout, systemContainer, systemCourseImagesLayout, systemTitle,
          teachingMindMapCoverImage, teachingMindMapLayout, teachingMindMapTitle, textHome);
    }
    // Reached only through a break. For example, if the first lookup misses, id still holds
    // R.id.about_xxm and the message ends with its entry name, about_xxm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
