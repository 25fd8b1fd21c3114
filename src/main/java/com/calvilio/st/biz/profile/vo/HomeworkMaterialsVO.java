package com.calvilio.st.biz.profile.vo;

/**
 * @description The first image of one homework.
 */
public class HomeworkMaterialsVO {

    private String imageUrl;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
