package com.calvilio.st.biz.course.vo;

/**
 * One enrolled course in the "我的课程" list. coverUrl is filled later from the course's
 * "cover_main" material.
 */
public class MyCourseVO {

    private String id;
    private String imageUrl;
    private String name;
    private String coverUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }
}
