/*
 * Holds no members, and the private constructor prevents creating instances.
 */
package com.calvilio.st.biz.course.api;

public class CourseApi {
    private CourseApi () {}
}
