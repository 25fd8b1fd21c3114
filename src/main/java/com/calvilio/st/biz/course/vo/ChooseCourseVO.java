/*
 * Plain data holder for one entry of a course or exam choice list. It carries a cover image
 * address, a category image address, a landing link, an id, a name and a recommended flag. It
 * extends DataType from the shared list UI package and adds only accessors and toString.
 */
package com.calvilio.st.biz.course.vo;

import com.calvilio.android.comm.ui.list.DataType;

/**
coverUrl (string, optional): 封面地址,
landingUrl (string, optional): 跳转链接,
id (string, optional): 考试id,
isRecommended (boolean, optional): 是否推荐位 false不是 ,
name (string, optional): 名称,
imageUrl (string, optional): 考试分类图
 */
public class ChooseCourseVO extends DataType {

  private String coverUrl;
  private String landingUrl;
  private String id;
  /**
   * Boxed Boolean, so it stays null until set. Unboxing getRecommended() straight into a condition
   * would then throw NullPointerException.
   */
  private Boolean isRecommended;
  private String name;
  private String imageUrl;

  public String getCoverUrl() {
    return coverUrl;
  }

  public void setCoverUrl(String coverUrl) {
    this.coverUrl = coverUrl;
  }

  public String getLandingUrl() {
    return landingUrl;
  }

  public void setLandingUrl(String landingUrl) {
    this.landingUrl = landingUrl;
  }

  public String getId() {
    return id;
  }

  public void setId(String id) {
    this.id = id;
  }

  /**
   * Returns the boxed value as stored, which is null for an item whose flag was never set.
   */
  public Boolean getRecommended() {
    return isRecommended;
  }

  public void setRecommended(Boolean recommended) {
    isRecommended = recommended;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }


  /**
   * Leaves out coverUrl, so two items that differ only in cover print the same text.
   */
  @Override
  public String toString() {
    return "ChooseCourseVO{" +
            "id='" + id + '\'' +
            ", isRecommended=" + isRecommended +
            ", name='" + name + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", landingUrl='" + landingUrl + '\'' +
            '}';
  }
}
