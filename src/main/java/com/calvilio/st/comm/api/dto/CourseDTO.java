/*
 * Read-only course record: an id, a name and four URL strings for its image, ad image, carousel
 * and landing page. With no setters, any absent value stays null.
 */
package com.calvilio.st.comm.api.dto;

/**
 * 课程
 */
public class CourseDTO {
  private String id;
  private String name;
  private String imageUrl;
  private String adImageUrl;
  /**
   * Named carouselUrl, singular, while CourseVO uses carouselUrls, so a copy between them must map
   * this pair by hand.
   */
  private String carouselUrl;
  private String landingPageUrl;

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getAdImageUrl() {
    return adImageUrl;
  }

  public String getCarouselUrl() {
    return carouselUrl;
  }

  public String getLandingPageUrl() {
    return landingPageUrl;
  }
}
