/*
 * Result holder for one homework's materials, tagged with the position it was requested for.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.profile.vo.HomeworkMaterialsVO;

public class MaterialsResult extends HttpResponseResult {

    /**
     * Copied from the position argument of MyHomeworkViewModel.getHomeworkMaterialsById, so a
     * reply can be matched to its request even when several sit in the shared queue together.
     */
    private Integer position;

    private HomeworkMaterialsVO materialsVO;

    public Integer getPosition() {
        return position;
    }

    public void setPosition(Integer position) {
        this.position = position;
    }

    public HomeworkMaterialsVO getMaterialsVO() {
        return materialsVO;
    }

    public void setMaterialsVO(HomeworkMaterialsVO materialsVO) {
        this.materialsVO = materialsVO;
    }

    @Override
    public String toString() {
        return "MaterialsResult{" +
                "position=" + position +
                ", materialsVO=" + materialsVO +
                '}';
    }
}
