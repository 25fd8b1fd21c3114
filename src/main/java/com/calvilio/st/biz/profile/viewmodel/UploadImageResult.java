/*
 * Holds the uploaded-image value that goes with an HTTP result, on top of whatever state the
 * parent result class carries, and shows that value in toString.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.comm.aliyun.vo.UploadedImageVO;

public class UploadImageResult extends HttpResponseResult {

    private UploadedImageVO uploadedImageVO;

    public UploadedImageVO getUploadedImageVO() {
        return uploadedImageVO;
    }

    public void setUploadedImageVO(UploadedImageVO uploadedImageVO) {
        this.uploadedImageVO = uploadedImageVO;
    }



    @Override
    public String toString() {
        // Only the image value appears in the text; state held by the parent result class is not
        // included.
        return "UploadImageResult{" +
                "uploadedImageVO=" + uploadedImageVO +
                '}';
    }
}
