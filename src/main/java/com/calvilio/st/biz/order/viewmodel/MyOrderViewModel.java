/*
 * Loads one page of the user's course orders through OrderApi, maps each OrderInfo to a
 * CourseOrder and posts a MyOrderResult to a LiveData that is created lazily. The failure path
 * posts an unknown-code result, a non-OK reply passes on the server's code, and success adds the
 * list and the last flag. getMyOrderRespResult must be called before getCourseOrders, because the
 * callbacks post to the field without creating it. cancelAll uses the same scope string as the
 * class's @Tag.
 */
package com.calvilio.st.biz.order.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.order.vo.CourseOrder;
import com.calvilio.st.comm.api.OrderApi;
import com.calvilio.st.comm.api.dto.order.OrderInfo;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

@Tag(scope = "MyOrderViewModel")
public class MyOrderViewModel extends ViewModel {
    private MutableLiveData<MyOrderResult> myOrderRespResult;

    public MutableLiveData<MyOrderResult> getMyOrderRespResult() {
        if (myOrderRespResult == null) {
            myOrderRespResult = new MutableLiveData<>();
        }
        return myOrderRespResult;
    }

    /**
     * 获取用户所有课程订单
     *
     * @param page 分页加载
     */
    public void getCourseOrders(int page) {
        // A fresh result for each call, preset to the unknown code so that the failure path can
        // post it unchanged.
        MyOrderResult myOrderResult = new MyOrderResult();
        myOrderResult.setCode(ErrorCode.CODE_UNKNOWN);
        myOrderResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));

        OrderApi.getOrder(
                page,
                new HttpCallback() {
                    @Override
                    public void onFailure(@NonNull Call call, @NonNull IOException e) {
                        // postValue may be called from a background thread and delivers on the
                        // main thread; several posts made before delivery collapse to the last
                        // one.
                        myOrderRespResult.postValue(myOrderResult);
                    }

                    @Override
                    public void onResponse(@NonNull Call call, @NonNull HttpResponse<?> response) throws IOException {
                        String code = response.getError().getCode();
                        if (ErrorCode.CODE_OK.equals(code)) {
                            try {
                                // A failed cast, null content or any other exception during
                                // mapping falls to the catch, which resets the code to unknown.
                                // last may already be set by then, but the list stays null.
                                GetMethodDTO getMethodDTO = (GetMethodDTO) response.getData();
                                ArrayList<CourseOrder> courseOrders = new ArrayList<>();
                                myOrderResult.setLast(getMethodDTO.isLast());
                                ArrayList<OrderInfo> orderInfoArrayList = (ArrayList<OrderInfo>) getMethodDTO.getContent();
                                // Fields are copied one by one, so a page of n OrderInfo entries
                                // gives n CourseOrder rows in the same order.
                                for (OrderInfo orderInfo : orderInfoArrayList) {
                                    CourseOrder vo = new CourseOrder();
                                    vo.setAmount(orderInfo.getAmount());
                                    vo.setId(orderInfo.getId());
                                    vo.setTitle(orderInfo.getTitle());
                                    vo.setStatus(orderInfo.getStatus());
                                    vo.setCreatedDate(orderInfo.getCreatedDate());
                                    vo.setExtraInfo(orderInfo.getExtraInfo());
                                    courseOrders.add(vo);
                                }
                                myOrderResult.setCourseOrderArrayList(courseOrders);
                                myOrderResult.setCode(ErrorCode.CODE_OK);
                                myOrderResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                            } catch (Exception e) {
                                myOrderResult.setCode(ErrorCode.CODE_UNKNOWN);
                                myOrderResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                            }
                        } else {
                            // The server's code and its local description are passed on. The list
                            // stays null, so the fragment only shows the description.
                            myOrderResult.setCode(code);
                            myOrderResult.setDescription(ErrorCode.getDescription(code));
                        }
                        myOrderRespResult.postValue(myOrderResult);
                    }
                }
        );
    }

    /**
     * 取消所有与当前{@link MyOrderViewModel}相关的请求
     */
    public void cancelAll() {
        // The scope string is the same one given in the @Tag on this class.
        HttpUtils.cancelAllRequestsByScope("MyOrderViewModel");
    }
}
