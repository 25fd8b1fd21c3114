/*
 * Result holder for an address lookup: an AddressVO plus a haveAddress flag, on top of the
 * inherited code and description, with both shown by toString.
 */
package com.calvilio.st.biz.profile.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.profile.vo.AddressVO;

public class GetAddressResult extends HttpResponseResult {

    private AddressVO addressVO;

    /**
     * A Boolean, so it stays null until set, separate from true or false.
     */
    private Boolean haveAddress;

    public AddressVO getAddressVO() {
        return addressVO;
    }

    public void setAddressVO(AddressVO addressVO) {
        this.addressVO = addressVO;
    }

    public Boolean getHaveAddress() {
        return haveAddress;
    }

    public void setHaveAddress(Boolean haveAddress) {
        this.haveAddress = haveAddress;
    }

    @Override
    public String toString() {
        return "GetAddressResult{" +
                "addressVO=" + addressVO +
                ", haveAddress=" + haveAddress +
                '}';
    }
}
