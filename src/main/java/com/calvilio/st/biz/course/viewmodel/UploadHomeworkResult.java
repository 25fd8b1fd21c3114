/*
 * Pairs an UploadHomeworkVO with an int position on top of the code and description inherited from
 * HttpResponseResult. toString prints both of its own fields but none of the inherited ones.
 */
package com.calvilio.st.biz.course.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.course.vo.UploadHomeworkVO;

public class UploadHomeworkResult extends HttpResponseResult {

    private UploadHomeworkVO uploadHomeworkVO;
    /**
     * A plain int, so it reads 0 until setPosition is called.
     */
    private int position;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public UploadHomeworkVO getUploadHomeworkVO() {
        return uploadHomeworkVO;
    }

    public void setUploadHomeworkVO(UploadHomeworkVO uploadHomeworkVO) {
        this.uploadHomeworkVO = uploadHomeworkVO;
    }

    @Override
    public String toString() {
        return "UploadHomeworkResult{" +
                "uploadHomeworkVO=" + uploadHomeworkVO +
                ", position=" + position +
                '}';
    }

}
