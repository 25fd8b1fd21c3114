package com.calvilio.st.biz.profile.vo;

/**
 * @description One liked homework in the grid; likeCount is text, as the adapter sets it on a
 * TextView.
 */
public class LikeHomeworksVO {

    private String homeworkId;

    private String likeCount;

    private String imageUrl;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
