package com.calvilio.st.biz.profile.param;

import com.calvilio.st.comm.api.domain.MaterialInfo;

import java.util.ArrayList;

/**
 * @description Body of POST /api/feedback: type, content and the uploaded images (JSON keys are the
 * field names).
 */
public class FeedbackParam {

    private String type;

    private String content;

    private ArrayList<MaterialInfo> materialInfoArrayList;

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public ArrayList<MaterialInfo> getMaterialInfoArrayList() {
        return materialInfoArrayList;
    }

    public void setMaterialInfoArrayList(ArrayList<MaterialInfo> materialInfoArrayList) {
        this.materialInfoArrayList = materialInfoArrayList;
    }
}
