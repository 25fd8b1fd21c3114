/*
 * Carries the outcome of loading a homework's comment materials: the inherited code and
 * description plus the rate, teacher and video list. CommentActivityViewModel fills the three
 * fields only on a successful response. toString prints just these three fields, not the inherited
 * code.
 */
package com.calvilio.st.biz.square.viewmodel;

import androidx.annotation.NonNull;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.square.vo.RateVO;
import com.calvilio.st.biz.square.vo.TeacherVO;
import com.calvilio.st.comm.api.domain.Material;

import java.util.ArrayList;

public class CommentMaterialsResult extends HttpResponseResult {
    private RateVO rate;
    private TeacherVO teacher;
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

    @NonNull
    @Override
    public String toString() {
        return "CommentMaterialsResult{" +
                "rate=" + rate +
                ", teacher=" + teacher +
                ", videoList=" + videoList +
                '}';
    }
}
