/*
 * Carries the course category list from a categories request together with the code and
 * description inherited from HttpResponseResult, so one object reports both outcome and data.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;

public class CategoriesResult extends HttpResponseResult {

    /**
     * Set to an empty list before the request, so failed requests still deliver a non-null list.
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
        return "CategoriesResult{" +
                "categoriesArrayList=" + categoriesArrayList +
                '}';
    }
}
