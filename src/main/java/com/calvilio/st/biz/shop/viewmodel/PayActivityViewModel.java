/*
 * Runs the pay screen's network work: it loads a paid course by id, loads the account's address,
 * and runs the order flow (create the order, request the payment parameters, then hand them to the
 * WeChat SDK). Each request first builds a result object preset to the unknown-error code, then
 * overwrites it from the server response. The callback posts that object with postValue to a
 * LiveData that its getter creates lazily. The callbacks write to the fields directly, so the
 * matching getter must be called before the request starts, or the post hits a null field.
 * cancelAll cancels by the same scope string the class's Tag annotation declares.
 */
package com.calvilio.st.biz.shop.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.android.base.util.StorageUtils;
import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.AddressVO;
import com.calvilio.st.biz.shop.vo.CourseGoodsInfo;
import com.calvilio.st.comm.api.AddressApi;
import com.calvilio.st.comm.api.OrderApi;
import com.calvilio.st.comm.api.Param.order.CreateOrderParam;
import com.calvilio.st.comm.api.Param.order.PayOrderParam;
import com.calvilio.st.comm.api.ShopApi;
import com.calvilio.st.comm.api.dto.AddressDTO;
import com.calvilio.st.comm.api.dto.GoodsDTO;
import com.calvilio.st.comm.api.dto.order.OrderCreation;
import com.calvilio.st.comm.api.dto.order.OrderPayment;
import com.calvilio.st.comm.tencent.wechat.pay.WxSdkConfig;
import com.calvilio.st.comm.tencent.wechat.pay.WxSdkUtils;
import com.calvilio.st.comm.tencent.wechat.pay.param.WxPayRequestParam;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Optional;

import okhttp3.Call;

@Tag(scope = "PaidCoursesViewModel")
public class PayActivityViewModel extends ViewModel {
    /**
     * Each LiveData is created only by its getter, never in a constructor or in a request method.
     */
    private MutableLiveData<PaidCourseResult> paidCourseRespResult;
    private MutableLiveData<GetAddressResult> addressRespResult;
    /**
     * Shared by every failure path of createOrder: a transport error, a server error code, or a
     * parse or SDK exception at the create or pay step.
     */
    private MutableLiveData<HttpResponseResult> orderFailedRespResult;

    public MutableLiveData<PaidCourseResult> getPaidCourseRespResult() {
        if (paidCourseRespResult == null) {
            paidCourseRespResult =  new MutableLiveData<>();
        }
        return paidCourseRespResult;
    }

    public MutableLiveData<GetAddressResult> getAddressRespResult() {
        if (addressRespResult == null) {
            addressRespResult = new MutableLiveData<>();
        }
        return addressRespResult;
    }

    /**
     * Call this getter before createOrder, because its callbacks post to the field without creating
     * it.
     */
    public MutableLiveData<HttpResponseResult> getOrderFailedRespResult() {
        if (orderFailedRespResult == null) {
            orderFailedRespResult = new MutableLiveData<>();
        }
        return orderFailedRespResult;
    }

    /**
     * Fetches the goods for the id and posts a PaidCourseResult. A transport failure posts the
     * preset CODE_UNKNOWN result unchanged. getPaidCourseRespResult must have been called first.
     */
    public void getPaidCourseById(String id) {
        PaidCourseResult result = new PaidCourseResult();
        result.setCode(ErrorCode.CODE_UNKNOWN);
        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        ShopApi.getPaidCourses(id, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // postValue can be called from any thread, and LiveData delivers the value on the
                // main thread.
                paidCourseRespResult.postValue(result);
            }
            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                // The status code is read from the error object even on success; CODE_OK there
                // marks a good response.
                final String code = httpResponse.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)){
                    try {
                        // The cast expects a GoodsDTO. A wrong type or null data throws inside the
                        // try, and the catch resets the result to CODE_UNKNOWN.
                        GoodsDTO data = (GoodsDTO) httpResponse.getData();
                        CourseGoodsInfo courseGoodsInfo = new CourseGoodsInfo();
                        // ofNullable turns a missing field into "".
                        courseGoodsInfo.setId(Optional.ofNullable(data.getId()).orElse(""));
                        courseGoodsInfo.setImageUrl(Optional.ofNullable(data.getImageUrl()).orElse(""));
                        courseGoodsInfo.setName(Optional.ofNullable(data.getName()).orElse(""));
                        courseGoodsInfo.setPrice(Optional.ofNullable(data.getPrice()).orElse(""));
                        result.setCourseGoodsInfo(courseGoodsInfo);
                        result.setCode(ErrorCode.CODE_OK);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        result.setCode(ErrorCode.CODE_UNKNOWN);
                        result.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // Server error codes pass through unchanged, with the description looked up
                    // for that code.
                    result.setCode(code);
                    result.setDescription(ErrorCode.getDescription(code));
                }
                paidCourseRespResult.postValue(result);
            }
        });
    }

    /**
     * On success, this chains order creation, then order payment, then the WeChat pay request. A
     * failure at any of these steps is posted to getOrderFailedRespResult.
     */
    public void createOrder(final Context context, CreateOrderParam param) {
        // One failure object serves all the nested callbacks. It keeps CODE_UNKNOWN unless a
        // server error code overwrites it before posting.
        HttpResponseResult failed = new HttpResponseResult();
        failed.setCode(ErrorCode.CODE_UNKNOWN);
        failed.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        OrderApi.createOrder(param, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                orderFailedRespResult.postValue(failed);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                final String code = httpResponse.getError().getCode();
                if (ErrorCode.CODE_OK.equals(code)){
                   try{
                       OrderCreation orderCreation = (OrderCreation)httpResponse.getData();

                       // Payment is always requested on the "wx" channel, for the id of the order
                       // just created.
                       PayOrderParam payOrderParam = new PayOrderParam.Builder().setOrderId(orderCreation.getId()).setChannel("wx").build();
                       // The order id, creation date and amount go into static StorageUtils fields
                       // before the payment request, so they stay set even if the payment step
                       // then fails.
                       StorageUtils.orderId = orderCreation.getId();
                       StorageUtils.createdDate = orderCreation.getCreatedDate();
                       StorageUtils.amount = orderCreation.getAmount();
                       // The payment call is nested inside the creation callback, so it starts
                       // only after a created order has been parsed.
                       OrderApi.payOrder(payOrderParam,new HttpCallback(){

                           @Override
                           public void onFailure(Call call, IOException e) {
                               orderFailedRespResult.postValue(failed);
                           }

                           @Override
                           public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                               String code = httpResponse.getError().getCode();
                               if (ErrorCode.CODE_OK.equals(code)) {
                                   try{
                                       OrderPayment orderPayment = (OrderPayment)httpResponse.getData();

                                       // The app id, partner id and package come from WxSdkConfig.
                                       // The prepay id, nonce, timestamp and sign come from the
                                       // server's payment response.
                                       WxPayRequestParam wxPayRequestParam = new WxPayRequestParam.Builder().setAppId(WxSdkConfig.APP_ID).setPartnerId(WxSdkConfig.PAY_PARTNER_ID).setPkg(WxSdkConfig.PAY_PKG).setPrepayId(orderPayment.getPrepayId()).setNonceStr(orderPayment.getNonceStr()).setTimestamp(orderPayment.getTimestamp()).setSign(orderPayment.getSign()).build();

                                       // A successful hand-off posts nothing; only failures reach
                                       // orderFailedRespResult.
                                       WxSdkUtils.sendPayRequest(context,wxPayRequestParam);
                                   }catch (Exception e){
                                       orderFailedRespResult.postValue(failed);
                                   }
                               } else {
                                   // A server error code from the payment step replaces
                                   // CODE_UNKNOWN before the failure is posted.
                                   failed.setCode(code);
                                   failed.setDescription(ErrorCode.getDescription(code));
                                   orderFailedRespResult.postValue(failed);
                               }
                           }
                       });
                   }catch (Exception e){
                       // Catches a bad cast or null data from order creation, and any exception
                       // thrown while building or sending the payment request.
                       orderFailedRespResult.postValue(failed);
                   }
                } else {
                    failed.setCode(code);
                    failed.setDescription(ErrorCode.getDescription(code));
                    orderFailedRespResult.postValue(failed);
                }

            }
        });
    }
    /**
     * Loads the account's addresses and posts a GetAddressResult built from the first entry.
     * getAddressRespResult must have been called before this.
     */
    public void getAddress() {
        GetAddressResult getAddressResult = new GetAddressResult();
        getAddressResult.setCode(ErrorCode.CODE_UNKNOWN);
        getAddressResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        AddressApi.getAddress(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                addressRespResult.postValue(getAddressResult);
            }
            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                String code = httpResponse.getError().getCode();
                if (ErrorCode.CODE_OK.equals(httpResponse.getError().getCode())) {
                    try {
                        GetMethodDTO data = (GetMethodDTO)httpResponse.getData();
                        // 创建AddressVO对象，对于有数据的，理论上一个账号只有一个地址，因此取第一个
                        AddressVO addressVO = new AddressVO();
                        // A null content list skips the mapping, so the result stays CODE_UNKNOWN
                        // with haveAddress null.
                        if (data.getContent() != null) {
                            // The raw ArrayList cast requires the content to be an ArrayList;
                            // anything else throws into the catch below.
                            if (((ArrayList)data.getContent()).size() > 0) {
                                @SuppressWarnings("unchecked")
                                AddressDTO addressDTO = (AddressDTO)((ArrayList)data.getContent()).get(0);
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
                            }else{
                                // An empty list sets haveAddress to false but leaves the code at
                                // CODE_UNKNOWN. Observers must check haveAddress as well as the
                                // code to tell "no address" apart from an error.
                                getAddressResult.setHaveAddress(false);
                            }
                        }
                    } catch (Exception e) {
                        getAddressResult.setCode(ErrorCode.CODE_UNKNOWN);
                        getAddressResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    getAddressResult.setCode(code);
                    getAddressResult.setDescription(ErrorCode.getDescription(code));
                }
                addressRespResult.postValue(getAddressResult);
            }
        });
    }

    /**
     * The scope literal is the same string as the class's Tag annotation.
     */
    public void cancelAll() {
        HttpUtils.cancelAllRequestsByScope("PaidCoursesViewModel");
    }
}
