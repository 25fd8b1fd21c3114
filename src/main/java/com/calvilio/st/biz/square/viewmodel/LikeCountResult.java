package com.calvilio.st.biz.square.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

/**
 * @description The like count of one homework, tagged with the row position it was asked for.
 */
public class LikeCountResult extends HttpResponseResult {

    private Integer position;

    private Integer count;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }
}
