/*
 * Holds one page of the homework list together with the inherited response code: the items,
 * whether this is the last page, and an item count. UploadFragment copies last into its isLast
 * flag, which allows loading more only when it is exactly FALSE. That fragment also leaves its
 * list unchanged when the item list is null.
 */
package com.calvilio.st.biz.square.viewmodel;

import androidx.annotation.NonNull;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.api.vo.HomeworkVO;

import java.util.ArrayList;

public class HomeworkResult extends HttpResponseResult {
    private ArrayList<HomeworkVO> homeworkVoList;
    private Boolean last;
    private Integer itemCount;

    public ArrayList<HomeworkVO> getHomeworkVoList() {
        return homeworkVoList;
    }

    public void setHomeworkVoList(ArrayList<HomeworkVO> homeworkVoList) {
        this.homeworkVoList = homeworkVoList;
    }

    public Boolean getLast() {
        return last;
    }

    public void setLast(Boolean last) {
        this.last = last;
    }

    public Integer getItemCount() {
        return itemCount;
    }

    public void setItemCount(Integer itemCount) {
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public String toString() {
        return "HomeworkResult{" +
                "homeworkVoList=" + homeworkVoList +
                ", last=" + last +
                ", itemCount=" + itemCount +
                '}';
    }
}
