/*
 * Carries the outcome of a like check or like request: the code and description inherited from
 * HttpResponseResult, plus a list position and a like flag, both boxed so they stay null until
 * set.
 */
package com.calvilio.st.biz.square.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;

public class LikeResult extends HttpResponseResult {

    private Integer position;
    private Boolean isLike;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public Boolean getLike() {
        return isLike;
    }

    public void setLike(Boolean like) {
        isLike = like;
    }

    @Override
    public String toString() {
        return "LikeResult{" +
                "isLike=" + isLike +
                ", position=" + position +
                '}';
    }
}
