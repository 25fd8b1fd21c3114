/*
 * Holds typed references to every view with an id in the biz_square_comment_activity layout, so an
 * activity can reach them without calling findViewById itself. A binding comes from inflate, which
 * inflates the layout and passes the result to bind, or from bind called directly on a view
 * inflated elsewhere. bind looks up each required view in turn and then either builds the binding
 * with all of them or throws, naming the first id it could not find. Once built, every field is
 * final and non-null, and getRoot returns the layout's top ConstraintLayout.
 */
package com.calvilio.st.biz.square.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.calvilio.android.comm.ui.common.RatingBar;
import com.calvilio.st.biz.square.R;

/**
 * Instances can only come from bind, since the constructor is private; the fields then never
 * change.
 */
public final class BizSquareCommentActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final TextView age;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView background;

  @NonNull
  public final ConstraintLayout bottomPanel;

  @NonNull
  public final ConstraintLayout commentHeaderContainer;

  @NonNull
  public final TextView commentTitle;

  @NonNull
  public final ImageView commentVideo;

  @NonNull
  public final TextView courseStage;

  @NonNull
  public final ConstraintLayout finalScoreContainer;

  @NonNull
  public final TextView finalScoreText;

  /**
   * The five score groups flower, money, strokes, struct and wall each have a container, a
   * RatingBar and a TextView with matching name prefixes.
   */
  @NonNull
  public final ConstraintLayout flowerContainer;

  /**
   * RatingBar is the project's own class from com.calvilio.android.comm.ui.common, imported in
   * place of android.widget.RatingBar, so its API is that class's and not the framework widget's.
   */
  @NonNull
  public final RatingBar flowerRating;

  @NonNull
  public final TextView flowerText;

  /**
   * homeworkCardContainer is the only CardView here; the other containers are ConstraintLayouts.
   */
  @NonNull
  public final CardView homeworkCardContainer;

  @NonNull
  public final ConstraintLayout homeworkContainer;

  @NonNull
  public final ImageView homeworkImage;

  @NonNull
  public final ConstraintLayout likeContainer;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ConstraintLayout moneyContainer;

  @NonNull
  public final RatingBar moneyRating;

  @NonNull
  public final TextView moneyText;

  /**
   * Points to the same ConstraintLayout as rootView_ once bind has run, so code may use either
   * binding.rootView or getRoot().
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout shareContainer;

  @NonNull
  public final ImageView shareIcon;

  @NonNull
  public final TextView shareText;

  @NonNull
  public final ConstraintLayout strokesContainer;

  @NonNull
  public final RatingBar strokesRating;

  @NonNull
  public final TextView strokesText;

  @NonNull
  public final ConstraintLayout structContainer;

  @NonNull
  public final RatingBar structRating;

  @NonNull
  public final TextView structText;

  @NonNull
  public final ConstraintLayout studentInfoContainer;

  @NonNull
  public final TextView studentNickname;

  @NonNull
  public final ImageView teacherAvatar;

  @NonNull
  public final ConstraintLayout teacherCommentContainer;

  @NonNull
  public final TextView teacherNickname;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final ConstraintLayout videoContainer;

  @NonNull
  public final ConstraintLayout wallContainer;

  @NonNull
  public final RatingBar wallRating;

  @NonNull
  public final TextView wallText;

  @NonNull
  public final ImageView waterMark;

  /**
   * The argument order must match the call at the end of bind exactly, because many neighbouring
   * parameters share a type and a swap would still compile but wire the wrong view to a field.
   */
  private BizSquareCommentActivityBinding(@NonNull ConstraintLayout rootView_, @NonNull TextView age,
      @NonNull ImageView back, @NonNull ImageView background,
      @NonNull ConstraintLayout bottomPanel, @NonNull ConstraintLayout commentHeaderContainer,
      @NonNull TextView commentTitle, @NonNull ImageView commentVideo,
      @NonNull TextView courseStage, @NonNull ConstraintLayout finalScoreContainer,
      @NonNull TextView finalScoreText, @NonNull ConstraintLayout flowerContainer,
      @NonNull RatingBar flowerRating, @NonNull TextView flowerText,
      @NonNull CardView homeworkCardContainer, @NonNull ConstraintLayout homeworkContainer,
      @NonNull ImageView homeworkImage, @NonNull ConstraintLayout likeContainer,
      @NonNull ImageView likeIcon, @NonNull TextView likeText,
      @NonNull ConstraintLayout moneyContainer, @NonNull RatingBar moneyRating,
      @NonNull TextView moneyText, @NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout shareContainer, @NonNull ImageView shareIcon,
      @NonNull TextView shareText, @NonNull ConstraintLayout strokesContainer,
      @NonNull RatingBar strokesRating, @NonNull TextView strokesText,
      @NonNull ConstraintLayout structContainer, @NonNull RatingBar structRating,
      @NonNull TextView structText, @NonNull ConstraintLayout studentInfoContainer,
      @NonNull TextView studentNickname, @NonNull ImageView teacherAvatar,
      @NonNull ConstraintLayout teacherCommentContainer, @NonNull TextView teacherNickname,
      @NonNull ImageView userAvatar, @NonNull ConstraintLayout videoContainer,
      @NonNull ConstraintLayout wallContainer, @NonNull RatingBar wallRating,
      @NonNull TextView wallText, @NonNull ImageView waterMark) {
    // No null checks here; bind has already confirmed each view before calling.
    this.rootView_ = rootView_;
    this.age = age;
    this.back = back;
    this.background = background;
    this.bottomPanel = bottomPanel;
    this.commentHeaderContainer = commentHeaderContainer;
    this.commentTitle = commentTitle;
    this.commentVideo = commentVideo;
    this.courseStage = courseStage;
    this.finalScoreContainer = finalScoreContainer;
    this.finalScoreText = finalScoreText;
    this.flowerContainer = flowerContainer;
    this.flowerRating = flowerRating;
    this.flowerText = flowerText;
    this.homeworkCardContainer = homeworkCardContainer;
    this.homeworkContainer = homeworkContainer;
    this.homeworkImage = homeworkImage;
    this.likeContainer = likeContainer;
    this.likeIcon = likeIcon;
    this.likeText = likeText;
    this.moneyContainer = moneyContainer;
    this.moneyRating = moneyRating;
    this.moneyText = moneyText;
    this.rootView = rootView;
    this.shareContainer = shareContainer;
    this.shareIcon = shareIcon;
    this.shareText = shareText;
    this.strokesContainer = strokesContainer;
    this.strokesRating = strokesRating;
    this.strokesText = strokesText;
    this.structContainer = structContainer;
    this.structRating = structRating;
    this.structText = structText;
    this.studentInfoContainer = studentInfoContainer;
    this.studentNickname = studentNickname;
    this.teacherAvatar = teacherAvatar;
    this.teacherCommentContainer = teacherCommentContainer;
    this.teacherNickname = teacherNickname;
    this.userAvatar = userAvatar;
    this.videoContainer = videoContainer;
    this.wallContainer = wallContainer;
    this.wallRating = wallRating;
    this.wallText = wallText;
    this.waterMark = waterMark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the private rootView_, meeting the ViewBinding contract with the narrower
    // ConstraintLayout return type.
    return rootView_;
  }

  @NonNull
  public static BizSquareCommentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent, so the root gets no layout params from a container
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BizSquareCommentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attachToRoot false, even when attachToParent is true, so
    // the inflated view itself is returned and can be bound; the parent is still used to build its
    // layout params.
    View root = inflater.inflate(R.layout.biz_square_comment_activity, parent, false);
    // Attaching is done by hand afterwards, so parent must be non-null whenever attachToParent is
    // true, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup and checking are shared with callers that inflate the view themselves.
    return bind(root);
  }

  @NonNull
  public static BizSquareCommentActivityBinding bind(@NonNull View rootView) {
    // id is set just before each lookup, so when a lookup fails and control leaves the block it
    // still holds the identifier of the missing view.
    int id;
    // A labelled block used as a forward jump: any break missingId skips the constructor call and
    // lands on the error path after the block, while success returns from inside it.
    missingId: {
      id = R.id.age;
      // ViewBindings.findChildViewById searches the views under rootView for this id; a null
      // result means the layout lacks the view and ends the whole bind.
      TextView age = ViewBindings.findChildViewById(rootView, id);
      if (age == null) {
        // The break leaves the block with id still equal to R.id.age; the same pattern repeats for
        // every view below, so the first absent id in this order is the one reported.
        break missingId;
      }

      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.background;
      ImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      ConstraintLayout bottomPanel = ViewBindings.findChildViewById(rootView, id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.comment_header_container;
      ConstraintLayout commentHeaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentHeaderContainer == null) {
        break missingId;
      }

      id = R.id.comment_title;
      TextView commentTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentTitle == null) {
        break missingId;
      }

      id = R.id.comment_video;
      ImageView commentVideo = ViewBindings.findChildViewById(rootView, id);
      if (commentVideo == null) {
        break missingId;
      }

      id = R.id.course_stage;
      TextView courseStage = ViewBindings.findChildViewById(rootView, id);
      if (courseStage == null) {
        break missingId;
      }

      id = R.id.final_score_container;
      ConstraintLayout finalScoreContainer = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreContainer == null) {
        break missingId;
      }

      id = R.id.final_score_text;
      TextView finalScoreText = ViewBindings.findChildViewById(rootView, id);
      if (finalScoreText == null) {
        break missingId;
      }

      id = R.id.flower_container;
      ConstraintLayout flowerContainer = ViewBindings.findChildViewById(rootView, id);
      if (flowerContainer == null) {
        break missingId;
      }

      id = R.id.flower_rating;
      RatingBar flowerRating = ViewBindings.findChildViewById(rootView, id);
      if (flowerRating == null) {
        break missingId;
      }

      id = R.id.flower_text;
      TextView flowerText = ViewBindings.findChildViewById(rootView, id);
      if (flowerText == null) {
        break missingId;
      }

      id = R.id.homework_card_container;
      CardView homeworkCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkCardContainer == null) {
        break missingId;
      }

      id = R.id.homework_container;
      ConstraintLayout homeworkContainer = ViewBindings.findChildViewById(rootView, id);
      if (homeworkContainer == null) {
        break missingId;
      }

      id = R.id.homework_image;
      ImageView homeworkImage = ViewBindings.findChildViewById(rootView, id);
      if (homeworkImage == null) {
        break missingId;
      }

      id = R.id.like_container;
      ConstraintLayout likeContainer = ViewBindings.findChildViewById(rootView, id);
      if (likeContainer == null) {
        break missingId;
      }

      id = R.id.like_icon;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.like_text;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.money_container;
      ConstraintLayout moneyContainer = ViewBindings.findChildViewById(rootView, id);
      if (moneyContainer == null) {
        break missingId;
      }

      id = R.id.money_rating;
      RatingBar moneyRating = ViewBindings.findChildViewById(rootView, id);
      if (moneyRating == null) {
        break missingId;
      }

      id = R.id.money_text;
      TextView moneyText = ViewBindings.findChildViewById(rootView, id);
      if (moneyText == null) {
        break missingId;
      }

      // The root needs no lookup and is cast directly, so a layout whose top view is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-id error.
      // Because the cast sits among the lookups rather than before them, a missing money_text or
      // any earlier id is reported first.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.share_container;
      ConstraintLayout shareContainer = ViewBindings.findChildViewById(rootView, id);
      if (shareContainer == null) {
        break missingId;
      }

      id = R.id.share_icon;
      ImageView shareIcon = ViewBindings.findChildViewById(rootView, id);
      if (shareIcon == null) {
        break missingId;
      }

      id = R.id.share_text;
      TextView shareText = ViewBindings.findChildViewById(rootView, id);
      if (shareText == null) {
        break missingId;
      }

      id = R.id.strokes_container;
      ConstraintLayout strokesContainer = ViewBindings.findChildViewById(rootView, id);
      if (strokesContainer == null) {
        break missingId;
      }

      id = R.id.strokes_rating;
      RatingBar strokesRating = ViewBindings.findChildViewById(rootView, id);
      if (strokesRating == null) {
        break missingId;
      }

      id = R.id.strokes_text;
      TextView strokesText = ViewBindings.findChildViewById(rootView, id);
      if (strokesText == null) {
        break missingId;
      }

      id = R.id.struct_container;
      ConstraintLayout structContainer = ViewBindings.findChildViewById(rootView, id);
      if (structContainer == null) {
        break missingId;
      }

      id = R.id.struct_rating;
      RatingBar structRating = ViewBindings.findChildViewById(rootView, id);
      if (structRating == null) {
        break missingId;
      }

      id = R.id.struct_text;
      TextView structText = ViewBindings.findChildViewById(rootView, id);
      if (structText == null) {
        break missingId;
      }

      id = R.id.student_info_container;
      ConstraintLayout studentInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (studentInfoContainer == null) {
        break missingId;
      }

      id = R.id.student_nickname;
      TextView studentNickname = ViewBindings.findChildViewById(rootView, id);
      if (studentNickname == null) {
        break missingId;
      }

      id = R.id.teacher_avatar;
      ImageView teacherAvatar = ViewBindings.findChildViewById(rootView, id);
      if (teacherAvatar == null) {
        break missingId;
      }

      id = R.id.teacher_comment_container;
      ConstraintLayout teacherCommentContainer = ViewBindings.findChildViewById(rootView, id);
      if (teacherCommentContainer == null) {
        break missingId;
      }

      id = R.id.teacher_nickname;
      TextView teacherNickname = ViewBindings.findChildViewById(rootView, id);
      if (teacherNickname == null) {
        break missingId;
      }

      id = R.id.user_avatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.video_container;
      ConstraintLayout videoContainer = ViewBindings.findChildViewById(rootView, id);
      if (videoContainer == null) {
        break missingId;
      }

      id = R.id.wall_container;
      ConstraintLayout wallContainer = ViewBindings.findChildViewById(rootView, id);
      if (wallContainer == null) {
        break missingId;
      }

      id = R.id.wall_rating;
      RatingBar wallRating = ViewBindings.findChildViewById(rootView, id);
      if (wallRating == null) {
        break missingId;
      }

      id = R.id.wall_text;
      TextView wallText = ViewBindings.findChildViewById(rootView, id);
      if (wallText == null) {
        break missingId;
      }

      id = R.id.water_mark;
      ImageView waterMark = ViewBindings.findChildViewById(rootView, id);
      if (waterMark == null) {
        break missingId;
      }

      // Reached only when every lookup found its view. The first argument is rootView cast again,
      // and the rootView_ local fills the public rootView parameter, so both fields end up holding
      // the same object.
      return new BizSquareCommentActivityBinding((ConstraintLayout) rootView, age, back, background,
          bottomPanel, commentHeaderContainer, commentTitle, commentVideo, courseStage,
          finalScoreContainer, finalScoreText, flowerContainer, flowerRating, flowerText,
          homeworkCardContainer, homeworkContainer, homeworkImage, likeContainer, likeIcon,
          likeText, moneyContainer, moneyRating, moneyText, rootView_, shareContainer, shareIcon,
          shareText, strokesContainer, strokesRating, strokesText, structContainer, structRating,
          structText, studentInfoContainer, studentNickname, teacherAvatar, teacherCommentContainer,
          teacherNickname, userAvatar, videoContainer, wallContainer, wallRating, wallText,
          waterMark);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so a missing water_mark view, for example, is reported with a name ending in id/water_mark
    // rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view means this class and the layout disagree, and it is reported as a
    // NullPointerException rather than recovered from; callers get either a complete binding or
    // this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
