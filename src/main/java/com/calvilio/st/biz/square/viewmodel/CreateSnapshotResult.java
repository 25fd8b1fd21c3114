/*
 * Carries the outcome of creating a share snapshot: the inherited code plus a snapshot VO holding
 * the returned id, set only on success.
 */
package com.calvilio.st.biz.square.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.square.vo.HomeworkSnapshotVO;

public class CreateSnapshotResult extends HttpResponseResult {
    private HomeworkSnapshotVO snapshotVO;

    public HomeworkSnapshotVO getSnapshotVO() {
        return snapshotVO;
    }

    public void setSnapshotVO(HomeworkSnapshotVO snapshotVO) {
        this.snapshotVO = snapshotVO;
    }

}
