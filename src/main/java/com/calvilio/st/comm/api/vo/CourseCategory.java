/*
 * Mutable id and name pair with getters and setters, unlike the read-only CategoriesDTO that holds
 * the same two fields.
 */
package com.calvilio.st.comm.api.vo;

/**
 * 课程标签（也用来只带 id 和名称的课程）
 */
public class CourseCategory {

    private String id;

    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
