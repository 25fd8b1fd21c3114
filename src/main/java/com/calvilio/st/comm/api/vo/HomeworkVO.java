/*
 * Serializable value object for one homework entry: its id, a liked flag, like and share counts, a
 * nickname, avatar and image URLs, and a nested LessonVO. Fields are only set and read through
 * plain getters and setters with no checks, so any field may be null. toString prints every field,
 * quotes the strings, and delegates the nested lesson to LessonVO's own toString.
 */
package com.calvilio.st.comm.api.vo;

import java.io.Serializable;

public class HomeworkVO implements Serializable {

    private String homeworkId;

    /**
     * Boxed Boolean, so null is a third state distinct from false; unboxing it in a condition
     * throws NullPointerException.
     */
    private Boolean liked;

    /**
     * Boxed Integer like shareCount; it is null until set, so arithmetic on it needs a null check
     * first.
     */
    private Integer likedCount;

    private Integer shareCount;

    private String nickname;

    private String avatarUrl;

    private String homeworkImageUrl;

    /**
     * Serializing this object also serializes this reference when it is non-null, so LessonVO must
     * itself be Serializable for that to succeed.
     */
    private LessonVO lessonVO;

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public Integer getShareCount() {
        return shareCount;
    }

    public void setShareCount(Integer shareCount) {
        this.shareCount = shareCount;
    }

    public Boolean getLiked() {
        return liked;
    }

    public void setLiked(Boolean liked) {
        this.liked = liked;
    }

    public Integer getLikedCount() {
        return likedCount;
    }

    public void setLikedCount(Integer likedCount) {
        this.likedCount = likedCount;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getHomeworkImageUrl() {
        return homeworkImageUrl;
    }

    public void setHomeworkImageUrl(String homeworkImageUrl) {
        this.homeworkImageUrl = homeworkImageUrl;
    }

    public LessonVO getLessonVO() {
        return lessonVO;
    }

    public void setLessonVO(LessonVO lessonVO) {
        this.lessonVO = lessonVO;
    }

    @Override
    public String toString() {
        // A null string field prints as 'null' inside quotes, while a null number or lesson prints
        // as bare null.
        return "HomeworkVO{" +
                "homeworkId='" + homeworkId + '\'' +
                ", liked=" + liked +
                ", likedCount=" + likedCount +
                ", shareCount=" + shareCount +
                ", nickname='" + nickname + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", homeworkImageUrl='" + homeworkImageUrl + '\'' +
                ", lessonVO=" + lessonVO +
                '}';
    }
}
