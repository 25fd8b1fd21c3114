/*
 * Static helpers that pass requests to the WeChat app through its open SDK. One copies payment
 * parameters into a PayReq and sends it, and the other forwards a prepared mini program launch
 * request. Each call builds a fresh IWXAPI for WxSdkConfig.APP_ID and keeps no state between
 * calls.
 */
package com.calvilio.st.comm.tencent.wechat.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvilio.st.comm.tencent.wechat.pay.param.WxPayRequestParam;

public class WxSdkUtils {

    /**
     * Private so the class is used only through its static methods.
     */
    private WxSdkUtils() {}

    /**
     * 微信支付(SDK) api
     *
     * @param activityContext 上下文
     */
    public static void sendPayRequest(Context activityContext, WxPayRequestParam requestParam) {
        IWXAPI api = WXAPIFactory.createWXAPI(activityContext, WxSdkConfig.APP_ID);
        // Only the payment path registers the app id before sending.
        api.registerApp(WxSdkConfig.APP_ID);
        PayReq payRequest = new PayReq();
        // appId is copied from requestParam, not from WxSdkConfig.APP_ID, which was used only to
        // create api.
        payRequest.appId = requestParam.getAppId();
        payRequest.partnerId = requestParam.getPartnerId();
        payRequest.prepayId = requestParam.getPrepayId();
        payRequest.packageValue = requestParam.getPkg();
        payRequest.nonceStr = requestParam.getNonceStr();
        payRequest.timeStamp = requestParam.getTimestamp();
        payRequest.sign = requestParam.getSign();
        api.sendReq(payRequest);
    }

    public static Boolean launchMiniProgram(Context context, WXLaunchMiniProgram.Req req) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, WxSdkConfig.APP_ID);
        // Returns sendReq's boolean, boxed, so callers can tell whether the SDK accepted the
        // request.
        return api.sendReq(req);
    }
}
