/*
 * Fetches, adds and modifies the user's address through AddressApi and publishes each outcome on
 * its own LiveData. Every request starts from a result preset to the unknown-error code, so a
 * transport failure posts that preset unchanged. The callbacks post straight to the fields, which
 * only their getters create, so the matching getter must have run before a request. postValue is
 * used, which accepts calls from any thread. cancelAll cancels the requests grouped under this
 * class's scope string.
 */
package com.calvilio.st.biz.profile.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.profile.vo.AddressVO;
import com.calvilio.st.comm.api.AddressApi;
import com.calvilio.st.comm.api.Param.profile.AddressParam;
import com.calvilio.st.comm.api.dto.AddressDTO;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

@Tag(scope = AddressViewModel.scope)
public class AddressViewModel extends ViewModel {

    /**
     * The same string names the annotation's scope and the group cancelled in cancelAll.
     */
    final static String scope = "AddressViewModel";

    private MutableLiveData<GetAddressResult> addressRespResult;

    private MutableLiveData<ResponseNothingResult> addAddressRespResult;

    private MutableLiveData<ResponseNothingResult> modifyAddressRespResult;


    @NonNull
    public MutableLiveData<ResponseNothingResult> getAddAddressRespResult() {
        if (addAddressRespResult == null){
            addAddressRespResult = new MutableLiveData<>();
        }
        return addAddressRespResult;
    }

    @NonNull
    public MutableLiveData<GetAddressResult> getAddressRespResult() {
        if (addressRespResult == null){
            addressRespResult = new MutableLiveData<>();
        }
        return addressRespResult;
    }

    @NonNull
    public MutableLiveData<ResponseNothingResult> getModifyAddressRespResult() {
        if (modifyAddressRespResult == null){
            modifyAddressRespResult = new MutableLiveData<>();
        }
        return modifyAddressRespResult;
    }


    public void getAddress() {

        // Kept unless the reply changes it, so onFailure posts the unknown code.
        GetAddressResult getAddressResult = new GetAddressResult();
        getAddressResult.setCode(ErrorCode.CODE_UNKNOWN);
        getAddressResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        AddressApi.getAddress(new HttpCallback() {

            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                addressRespResult.postValue(getAddressResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                String respCode = rsp.getError().getCode();
                if (ErrorCode.CODE_OK.equals(rsp.getError().getCode())) {
                    // 请求成功
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) rsp.getData();
                        AddressVO addressVO =new AddressVO();
                        // A null content leaves every field at the preset, so an OK reply with no
                        // content is posted as unknown.
                        if (getMethodDTO.getContent()!=null){
                             if(((ArrayList) getMethodDTO.getContent()).size()>0){
                                 // Only the first address in the list is read.
                                 AddressDTO addressDTO = (AddressDTO) ((ArrayList) getMethodDTO.getContent()).get(0);
                                addressVO.setId(addressDTO.getId());
                                addressVO.setName(addressDTO.getName());
                                addressVO.setMobile(addressDTO.getMobile());
                                addressVO.setProvince(addressDTO.getProvince());
                                addressVO.setCity(addressDTO.getCity());
                                addressVO.setDistrict(addressDTO.getDistrict());
                                addressVO.setDetailAddress(addressDTO.getDetailAddress());
                                getAddressResult.setHaveAddress(true);
                                getAddressResult.setAddressVO(addressVO);
                                getAddressResult.setCode(ErrorCode.CODE_OK);
                                getAddressResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                            }else {
                                 // An empty list marks no address but leaves the code at unknown,
                                 // so the code alone does not separate an empty list from a
                                 // failure.
                                 getAddressResult.setHaveAddress(false);
                             }
                        }
                    } catch (Exception e) {
                        // A cast or access error keeps the reply's own code, here the OK code,
                        // together with whatever fields were set before it.
                        getAddressResult.setCode(respCode);
                        getAddressResult.setDescription(ErrorCode.getDescription(respCode));
                    }
                } else {
                    // 请求失败
                    getAddressResult.setCode(rsp.getError().getCode());
                    getAddressResult.setDescription(ErrorCode.getDescription(rsp.getError().getCode()));
                }
                // 更新LiveData
                addressRespResult.postValue(getAddressResult);
            }
        });
    }

    public void addAddress(@NonNull AddressParam param){
        // The result carries only a code and description; no data from the reply is read.
        ResponseNothingResult addressResult = new ResponseNothingResult();
        addressResult.setCode(ErrorCode.CODE_UNKNOWN);
        addressResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        AddressApi.addAddress(param, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                addAddressRespResult.postValue(addressResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                String respCode = rsp.getError().getCode();

                // The reply's code is passed through as is, whether OK or not.
                addressResult.setCode(respCode);
                addressResult.setDescription(ErrorCode.getDescription(respCode));
                addAddressRespResult.postValue(addressResult);
            }

        });
    }

    public void modifyAddress(@NonNull AddressParam param){
        // Mirrors addAddress, posting to the modify LiveData instead.
        ResponseNothingResult modifyResult = new ResponseNothingResult();
        modifyResult.setCode(ErrorCode.CODE_UNKNOWN);
        modifyResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        AddressApi.modifyAddress(param, new HttpCallback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                modifyAddressRespResult.postValue(modifyResult);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> rsp) throws IOException {
                String respCode = rsp.getError().getCode();

                modifyResult.setCode(respCode);
                modifyResult.setDescription(ErrorCode.getDescription(respCode));
                modifyAddressRespResult.postValue(modifyResult);
            }

        });
    }

    public void cancelAll(){
        // Cancels the requests of this scope.
        HttpUtils.cancelAllRequestsByScope(scope);
    }
}
