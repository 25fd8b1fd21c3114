package com.calvilio.st.biz.course.vo;

/**
 * The lesson a course detail row holds and the lesson video screen receives as "lesson_info".
 * It is the shared comm.api.vo.LessonVO, which holds every member the course screens use.
 */
public class LessonVO extends com.calvilio.st.comm.api.vo.LessonVO {
}
