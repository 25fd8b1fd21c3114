/*
 * Carries one page of course orders, the server's last-page flag and a page number, on top of the
 * code and description from HttpResponseResult.
 */
package com.calvilio.st.biz.order.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.order.vo.CourseOrder;

import java.util.ArrayList;

public class MyOrderResult extends HttpResponseResult {
    private ArrayList<CourseOrder> courseOrderArrayList;
    /**
     * Null unless the success path set it; the fragment treats only FALSE as leave to load another
     * page.
     */
    private Boolean last;
    private int page;

    public Boolean getLast() {
        return last;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public ArrayList<CourseOrder> getCourseOrderArrayList() {
        return courseOrderArrayList;
    }

    public void setCourseOrderArrayList(ArrayList<CourseOrder> courseOrderArrayList) {
        this.courseOrderArrayList = courseOrderArrayList;
    }

    @Override
    public String toString() {
        return "MyOrderResult{" +
                "courseOrderVOArrayList=" + courseOrderArrayList +
                ", last=" + last +
                ", page=" + page +
                '}';
    }
}
