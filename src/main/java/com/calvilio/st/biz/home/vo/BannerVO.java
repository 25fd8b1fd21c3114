package com.calvilio.st.biz.home.vo;

/**
 * One banner slide: the image it shows and the page it leads to.
 */
public class BannerVO {

    private final String imageUrl;

    private final String landingUrl;

    public BannerVO(String imageUrl, String landingUrl) {
        this.imageUrl = imageUrl;
        this.landingUrl = landingUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
