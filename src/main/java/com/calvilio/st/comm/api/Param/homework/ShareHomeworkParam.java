/*
 * Builds a homework share payload. The Builder collects image and avatar URLs, names, age, lesson
 * name, a commented video and five Integer fields. build() copies them into an Info, wraps that in
 * a Data whose type is fixed to "homework", and passes itself to the private constructor, which
 * keeps only the Data. Info and Data are package-private with no getters, so their values can only
 * be read reflectively, for example by a JSON serializer walking the fields.
 */
package com.calvilio.st.comm.api.Param.homework;

public class ShareHomeworkParam {
  /**
   * Assigned once in the constructor; build() always creates a fresh Data just before, so
   * instances made through the Builder never hold null here.
   */
  private final Data data;

  private ShareHomeworkParam(Builder builder) {
    this.data = builder.data;
  }

  /**
   * Flat holder of the share details, filled one setter per field by Builder.build(); any value
   * the builder never received stays null.
   */
  static class Info {
    private String homeworkImageUrl;
    private String studentAvatar;
    private String teacherAvatar;
    private String age;
    private String studentName;
    private String teacherName;
    private String lessonName;
    private String commentedVideo;
    /**
     * Boxed Integer fields, so an unset value stays null instead of defaulting to zero.
     */
    private Integer flower;
    private Integer coin;
    private Integer stroke;
    private Integer structure;
    private Integer wall;

    public void setHomeworkImageUrl(String homeworkImageUrl) {
      this.homeworkImageUrl = homeworkImageUrl;
    }
    public void setStudentAvatar(String studentAvatar) {
      this.studentAvatar = studentAvatar;
    }
    public void setTeacherAvatar(String teacherAvatar) {
      this.teacherAvatar = teacherAvatar;
    }

    public void setAge(String age) {
      this.age = age;
    }

    public void setLessonName(String lessonName) {
      this.lessonName = lessonName;
    }

    public void setStudentName(String studentName) {
      this.studentName = studentName;
    }

    public void setTeacherName(String teacherName) {
      this.teacherName = teacherName;
    }

    public void setCommentedVideo(String commentedVideo) {
      this.commentedVideo = commentedVideo;
    }

    public void setFlower(Integer flower) {
      this.flower = flower;
    }

    public void setCoin(Integer coin) {
      this.coin = coin;
    }

    public void setStroke(Integer stroke) {
      this.stroke = stroke;
    }

    public void setStructure(Integer structure) {
      this.structure = structure;
    }

    public void setWall(Integer wall) {
      this.wall = wall;
    }

  }


  /**
   * Envelope that tags an Info with a type string; the tag is set in the constructor, so every
   * Data reads "homework".
   */
  static class Data {
    private final String type;
    private final Info info;

    public Data(Info info) {
      this.type = "homework";
      this.info = info;
    }
  }

  public static class Builder {
    private String homeworkImageUrl;
    private String studentAvatar;
    private String teacherAvatar;
    /**
     * Has no setter; only build() fills it, right before the constructor reads it.
     */
    private Data data;
    private String age;
    private String studentName;
    private String teacherName;
    private String lessonName;
    private String commentedVideo;
    private Integer flower;
    private Integer coin;
    private Integer stroke;
    private Integer structure;
    private Integer wall;

    /**
     * Each setter stores one value unchecked and returns this so calls chain; the value reaches
     * the payload only when build() runs.
     */
    public Builder setHomeworkImageUrl(String homeworkImageUrl) {
      this.homeworkImageUrl = homeworkImageUrl;
      return this;
    }

    public Builder setStudentAvatar(String studentAvatar) {
      this.studentAvatar = studentAvatar;
      return this;
    }

    public Builder setTeacherAvatar(String teacherAvatar) {
      this.teacherAvatar = teacherAvatar;
      return this;
    }

    public Builder setAge(String age) {
      this.age = age;
      return this;
    }

    public Builder setLessonName(String lessonName) {
      this.lessonName = lessonName;
      return this;
    }

    public Builder setStudentName(String studentName) {
      this.studentName = studentName;
      return this;
    }

    public Builder setTeacherName(String teacherName) {
      this.teacherName = teacherName;
      return this;
    }

    public Builder setCommentedVideo(String commentedVideo) {
      this.commentedVideo = commentedVideo;
      return this;
    }

    public Builder setFlower(Integer flower) {
      this.flower = flower;
      return this;
    }

    public Builder setCoin(Integer coin) {
      this.coin = coin;
      return this;
    }

    public Builder setStroke(Integer stroke) {
      this.stroke = stroke;
      return this;
    }

    public Builder setStructure(Integer structure) {
      this.structure = structure;
      return this;
    }

    public Builder setWall(Integer wall) {
      this.wall = wall;
      return this;
    }

    /**
     * A new Info is made on each call, so calling build() twice gives two separate payloads, each
     * reflecting the builder's state at that moment.
     */
    public ShareHomeworkParam build() {
      Info information = new Info();
      information.setHomeworkImageUrl(this.homeworkImageUrl);
      information.setAge(this.age);
      information.setLessonName(this.lessonName);
      information.setStudentAvatar(this.studentAvatar);
      information.setTeacherAvatar(this.teacherAvatar);
      information.setStudentName(this.studentName);
      information.setTeacherName(this.teacherName);
      information.setCommentedVideo(this.commentedVideo);
      information.setFlower(this.flower);
      information.setCoin(this.coin);
      information.setStroke(this.stroke);
      information.setStructure(this.structure);
      information.setWall(this.wall);
      // Must come before the constructor call, which reads builder.data; reversing them would hand
      // over the previous Data, or null on the first build.
      this.data = new Data(information);
      return new ShareHomeworkParam(this);
    }
  }
}
