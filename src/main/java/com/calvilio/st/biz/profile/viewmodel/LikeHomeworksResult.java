/*
 * Result holder for a list of liked homeworks, carrying the list and a last flag alongside the
 * inherited code and description.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.profile.vo.LikeHomeworksVO;

import java.util.ArrayList;

public class LikeHomeworksResult extends HttpResponseResult {

    private ArrayList<LikeHomeworksVO> homeworksVOArrayList;

    /**
     * Boxed Boolean: null until a caller sets it, so readers must handle three states, not two.
     */
    private Boolean last;

    public Boolean getLast() {
        return last;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public ArrayList<LikeHomeworksVO> getHomeworksVOArrayList() {
        return homeworksVOArrayList;
    }

    public void setHomeworksVOArrayList(ArrayList<LikeHomeworksVO> homeworksVOArrayList) {
        this.homeworksVOArrayList = homeworksVOArrayList;
    }

    @Override
    public String toString() {
        return "LikeHomeworksResult{" +
                "homeworksVOArrayList=" + homeworksVOArrayList +
                ", last=" + last +
                '}';
    }
}
