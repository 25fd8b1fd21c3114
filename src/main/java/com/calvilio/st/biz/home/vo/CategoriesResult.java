/*
 * Carries a list of CourseCategory entries together with the status code and description inherited
 * from HttpResponseResult, with a getter, a setter and a toString.
 */
package com.calvilio.st.biz.home.vo;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;

public class CategoriesResult extends HttpResponseResult {

    /**
     * Null until set; the getter returns the stored list itself, so changes a caller makes through
     * it show up in this object.
     */
    private ArrayList<CourseCategory> categoriesArrayList;

    public ArrayList<CourseCategory> getCategoriesArrayList() {
        return categoriesArrayList;
    }

    public void setCategoriesArrayList(ArrayList<CourseCategory> categoriesArrayList) {
        this.categoriesArrayList = categoriesArrayList;
    }

    @Override
    public String toString() {
        return
                "CategoriesResult{" +
                        "categoriesArrayList=" + categoriesArrayList +
                        '}';
    }
}
