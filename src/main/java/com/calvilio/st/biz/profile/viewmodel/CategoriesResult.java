/*
 * Carries the category list of a categories reply along with the code and description from
 * HttpResponseResult. The fragment checks the code first and treats a null list like an empty one.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.CourseCategory;

import java.util.ArrayList;

public class CategoriesResult extends HttpResponseResult {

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
