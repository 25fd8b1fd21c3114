package com.calvilio.st.biz.order.vo;

import com.calvilio.st.comm.api.Param.order.ExtraInfo;

import java.io.Serializable;

/**
 * One course order as the list and the detail screen show it, copied field by field from an
 * OrderInfo. It travels to the detail screen as the "order_info" extra, so it is Serializable.
 * amount is in cents and createdDate is epoch milliseconds, both as decimal strings.
 */
public class CourseOrder implements Serializable {

    private String id;

    private String title;

    private String amount;

    private String status;

    private String createdDate;

    private ExtraInfo extraInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public ExtraInfo getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(ExtraInfo extraInfo) {
        this.extraInfo = extraInfo;
    }
}
