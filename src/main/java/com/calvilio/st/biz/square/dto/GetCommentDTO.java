/*
 * Gson-mapped holder for a comment response that bundles the rating, the teacher and the attached
 * videos, with no logic beyond getters, setters and a readable toString.
 */
package com.calvilio.st.biz.square.dto;

import com.google.gson.annotations.SerializedName;
import com.calvilio.st.biz.square.vo.RateVO;
import com.calvilio.st.biz.square.vo.TeacherVO;
import com.calvilio.st.comm.api.domain.Material;

import java.util.ArrayList;

public class GetCommentDTO {

    private RateVO rate;

    private TeacherVO teacher;

    /**
     * The JSON key is "videos", and the annotation maps it onto videoList, so renaming the field
     * does not change the wire format.
     */
    @SerializedName("videos")
    private ArrayList<Material> videoList;

    public RateVO getRate() {
        return rate;
    }

    public void setRate(RateVO rate) {
        this.rate = rate;
    }

    public TeacherVO getTeacher() {
        return teacher;
    }

    public void setTeacher(TeacherVO teacher) {
        this.teacher = teacher;
    }

    public ArrayList<Material> getVideoList() {
        return videoList;
    }

    public void setVideoList(ArrayList<Material> videoList) {
        this.videoList = videoList;
    }

    @Override
    public String toString() {
        return "GetCommentDTO{" +
                "rate=" + rate +
                ", teacher=" + teacher +
                ", videoList=" + videoList +
                '}';
    }
}
