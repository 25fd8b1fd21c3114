/*
 * Carries the converted chapter tree for one course plus the inherited result code and
 * description.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.course.vo.ChapterInfoVO;

import java.util.ArrayList;

public class ChapterResult extends HttpResponseResult {

    /**
     * Holds top-level chapters only, with nested sections under each entry's children. It is left
     * null when the request or the conversion fails.
     */
    private ArrayList<ChapterInfoVO> chaptersList;

    public ArrayList<ChapterInfoVO> getChaptersList() {
        return chaptersList;
    }

    public void setChaptersList(ArrayList<ChapterInfoVO> chaptersList) {
        this.chaptersList = chaptersList;
    }

    @Override
    public String toString() {
        return "ChapterResult{" +
                "chaptersList=" + chaptersList +
                '}';
    }
}
