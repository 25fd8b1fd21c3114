/*
 * Result holder for one page of a course's homework list, on top of the inherited code and
 * description.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.profile.vo.MyHomeworkVO;

import java.util.ArrayList;

public class MyHomeworkResult extends HttpResponseResult {

    private ArrayList<MyHomeworkVO> myHomeworkVOArrayList;

    /**
     * The accessor names and the toString label drop the "my" prefix of the field they read.
     */
    public ArrayList<MyHomeworkVO> getHomeworkVOArrayList() {
        return myHomeworkVOArrayList;
    }

    public void setHomeworkVOArrayList(ArrayList<MyHomeworkVO> myHomeworkVOArrayList) {
        this.myHomeworkVOArrayList = myHomeworkVOArrayList;
    }

    @Override
    public String toString() {
        return "MyHomeworkResult{" +
                "homeworkVOArrayList=" + myHomeworkVOArrayList +
                '}';
    }
}
