package com.calvilio.st.biz.square.vo;

/**
 * @description A share snapshot stored by the server; only its id is known here.
 */
public class HomeworkSnapshotVO {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
