/*
 * Carries the result of an address lookup: the inherited code and description, the address mapped
 * from the server, and a flag that says whether the account has an address.
 */
package com.calvilio.st.biz.shop.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.AddressVO;

public class GetAddressResult extends HttpResponseResult {
    private AddressVO addressVO;
    /**
     * A boxed Boolean, so it can stay null. PayActivityViewModel.getAddress sets it only when the
     * server returns a content list, so it stays null on errors and when that list is null.
     */
    private Boolean  haveAddress;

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
