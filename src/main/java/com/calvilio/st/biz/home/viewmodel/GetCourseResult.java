/*
 * Carries a course list on top of the code and description inherited from HttpResponseResult. The
 * list reference is stored and returned without copying. toString prints only the list, not the
 * inherited fields.
 */
package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseVO;

import java.util.ArrayList;

public class GetCourseResult extends HttpResponseResult {

    private ArrayList<CourseVO> commendVoArrayList;

    public ArrayList<CourseVO> getCommendVoArrayList() {
        return commendVoArrayList;
    }

    public void setCommendVoArrayList(ArrayList<CourseVO> commendVoArrayList) {
        this.commendVoArrayList = commendVoArrayList;
    }

    @Override
    public String toString() {
        return "GetCourseResult{" +
                "commendVoArrayList=" + commendVoArrayList +
                '}';
    }
}
