/*
 * Mutable course record with an id, a name and four URL strings, each with a plain getter and
 * setter. It implements Serializable so it can travel inside an Intent extra. Every field is a
 * String, which Java serialization writes without extra work.
 */
package com.calvilio.st.comm.api.vo;

import java.io.Serializable;

/**
 * 课程，作为 "course_vo" 放入 Intent
 */
public class CourseVO implements Serializable {

    private String id;

    private String name;

    private String imageUrl;

    private String adImageUrl;

    /**
     * Named carouselUrls, plural, while CourseDTO has carouselUrl, so a copy from the DTO must set
     * this field by hand. A copy that matches fields by name would leave it null.
     */
    private String carouselUrls;

    private String landingPageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getAdImageUrl() {
        return adImageUrl;
    }

    public void setAdImageUrl(String adImageUrl) {
        this.adImageUrl = adImageUrl;
    }

    public String getCarouselUrls() {
        return carouselUrls;
    }

    public void setCarouselUrls(String carouselUrls) {
        this.carouselUrls = carouselUrls;
    }

    public String getLandingPageUrl() {
        return landingPageUrl;
    }

    public void setLandingPageUrl(String landingPageUrl) {
        this.landingPageUrl = landingPageUrl;
    }
}
