package com.calvilio.st.biz.square.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.square.vo.HomeworkMaterialsVO;

/**
 * @description The first image of one homework, tagged with the row position it was asked for.
 */
public class MaterialsResult extends HttpResponseResult {

    private Integer position;

    private HomeworkMaterialsVO homeworkMaterialsVO;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public HomeworkMaterialsVO getHomeworkMaterialsVO() {
        return homeworkMaterialsVO;
    }

    public void setHomeworkMaterialsVO(HomeworkMaterialsVO homeworkMaterialsVO) {
        this.homeworkMaterialsVO = homeworkMaterialsVO;
    }
}
