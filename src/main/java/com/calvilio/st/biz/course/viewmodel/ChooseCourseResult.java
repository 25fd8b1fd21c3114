/*
 * Carries the courses returned for one category, with the inherited code and description.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.course.vo.ChooseCourseVO;

import java.util.ArrayList;

public class ChooseCourseResult extends HttpResponseResult {

    /**
     * Starts as an empty list and is replaced only after every course converts, so a failure
     * partway through leaves it empty.
     */
    private ArrayList<ChooseCourseVO> commendVoArrayList;

    public ArrayList<ChooseCourseVO> getCommendVoArrayList() {
        return commendVoArrayList;
    }

    public void setCommendVoArrayList(ArrayList<ChooseCourseVO> commendVoArrayList) {
        this.commendVoArrayList = commendVoArrayList;
    }

    @Override
    public String toString() {
        return "RecommendedResult{" +
                "commendVoArrayList=" + commendVoArrayList +
                '}';
    }
}
