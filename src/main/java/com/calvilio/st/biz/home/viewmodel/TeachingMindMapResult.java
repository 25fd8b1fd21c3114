/*
 * Carries a list of strings alongside the status code and description inherited from
 * HttpResponseResult, with a plain getter, a setter and a toString that prints the list.
 */
package com.calvilio.st.biz.home.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

import java.util.ArrayList;

public class TeachingMindMapResult extends HttpResponseResult {

    /**
     * Null until the setter runs; the getter returns this same list object, so callers share it.
     */
    private ArrayList<String> teacherImageArrayList;

    public ArrayList<String> getTeacherImageArrayList() {
        return teacherImageArrayList;
    }

    public void setTeacherImageArrayList(ArrayList<String> teacherImageArrayList) {
        this.teacherImageArrayList = teacherImageArrayList;
    }

    @Override
    public String toString() {
        return
                "GetTeacherResult{" +
                        "teacherImageArrayList=" + teacherImageArrayList +
                        '}';
    }
}
