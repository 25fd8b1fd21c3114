/*
 * Serializable data holder for one homework entry, extending DataType from the list UI module so
 * it can sit in that module's data. It carries the like state and like count, the share count, a
 * nickname and avatar URL, the homework image URL and the related lesson. All fields use boxed or
 * reference types, so each stays null until its setter is called, and toString prints them all.
 */
package com.calvilio.st.biz.square.vo;

import com.calvilio.android.comm.ui.list.DataType;
import com.calvilio.st.comm.api.vo.LessonVO;

import java.io.Serializable;

/**
 * 作业视图模型
 *
 */
public class HomeworkVO extends DataType implements Serializable {
    private String homeworkId;

    /**
     * A Boolean rather than boolean, so auto-unboxing the getter's result while it is still null
     * throws NullPointerException.
     */
    private Boolean liked;

    /**
     * Boxed like liked, so it can be null; callers doing arithmetic on it must check for null
     * first.
     */
    private Integer likedCount;

    private Integer shareCount;

    private String nickname;

    private String avatarUrl;

    private String homeworkImageUrl;

    /**
     * Serializing this object also serializes this reference, so a non-null value must itself be
     * Serializable or writing fails.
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
        // String fields are wrapped in single quotes, and a null field prints as null; lessonVO is
        // rendered through its own toString.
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
