/*
 * Holds a single homework image URL in a mutable value object, read and written through its getter
 * and setter and printed by toString.
 */
package com.calvilio.st.biz.square.vo;

public class HomeworkMaterialsVO {
    private String homeworkImageUrl;  //作业的图片

    public String getHomeworkImageUrl() {
        return homeworkImageUrl;
    }

    public void setHomeworkImageUrl(String homeworkImageUrl) {
        this.homeworkImageUrl = homeworkImageUrl;
    }

    @Override
    public String toString() {
        return "HomeworkMaterialsVO{" +
                "homeworkImageUrl='" + homeworkImageUrl + '\'' +
                '}';
    }
}
