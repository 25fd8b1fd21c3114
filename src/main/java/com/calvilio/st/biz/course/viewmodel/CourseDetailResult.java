package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.course.vo.LessonVO;

/**
 * Response holder for the first lesson of one section, with its materials, and the list row it
 * belongs to.
 */
public class CourseDetailResult extends HttpResponseResult {

    private int position;
    private LessonVO lessonVO;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public LessonVO getLessonVO() {
        return lessonVO;
    }

    public void setLessonVO(LessonVO lessonVO) {
        this.lessonVO = lessonVO;
    }
}
