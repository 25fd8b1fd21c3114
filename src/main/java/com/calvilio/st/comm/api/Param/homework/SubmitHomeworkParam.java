/*
 * Serializable holder of a lesson id and an image list. The list is an ArrayList, which is itself
 * Serializable, so the whole object fits in an Intent extra.
 */
package com.calvilio.st.comm.api.Param.homework;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 提交作业的参数；先带本地图片路径经 Intent ("homework_param") 传到确认页，上传后带图片地址提交。
 */
public class SubmitHomeworkParam implements Serializable {
  private String lessonId;
  /**
   * Gson reads and writes this list under "images" instead of the field name.
   */
  @SerializedName("images")
  private ArrayList<String> imagesArrayList;

  public String getLessonId() {
    return lessonId;
  }

  public void setLessonId(String lessonId) {
    this.lessonId = lessonId;
  }

  public ArrayList<String> getImagesArrayList() {
    return imagesArrayList;
  }

  public void setImagesArrayList(ArrayList<String> imagesArrayList) {
    this.imagesArrayList = imagesArrayList;
  }
}
