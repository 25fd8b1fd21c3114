/*
 * Materials attached to a homework for one lesson: a lesson ID, free text, and separate image and
 * video lists whose JSON keys are "images" and "videos". Getters and setters pass the lists by
 * reference, so changes made through a returned list show up in this object.
 */
package com.calvilio.st.comm.api.dto;

import com.google.gson.annotations.SerializedName;
import com.calvilio.st.comm.api.domain.Material;

import java.util.ArrayList;

public class HomeworkMaterialDTO {
  private String lessonId;
  private String words;

  /**
   * Null, not empty, when the response omits the key.
   */
  @SerializedName("images")
  private ArrayList<Material> imageList;
  @SerializedName("videos")
  private ArrayList<Material> videoList;

  public String getLessonId() {
    return lessonId;
  }

  public void setLessonId(String lessonId) {
    this.lessonId = lessonId;
  }

  public String getWords() {
    return words;
  }

  public void setWords(String words) {
    this.words = words;
  }

  public ArrayList<Material> getImageList() {
    return imageList;
  }

  public void setImageList(ArrayList<Material> imageList) {
    this.imageList = imageList;
  }

  public ArrayList<Material> getVideoList() {
    return videoList;
  }

  public void setVideoList(ArrayList<Material> videoList) {
    this.videoList = videoList;
  }

  @Override
  public String toString() {
    return "HomeworkMaterialsDTO{" +
          "lessonId='" + lessonId + '\'' +
          ", words='" + words + '\'' +
          ", imageList=" + imageList +
          ", videoList=" + videoList +
          '}';
  }
}
