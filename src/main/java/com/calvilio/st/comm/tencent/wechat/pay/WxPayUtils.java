/*
 * Starts a WeChat payment from the app through the WeChat open SDK. sendRequest creates an API
 * handle, registers the configured app id, copies every field of the given parameters unchanged
 * into a PayReq and sends it to WeChat.
 */
package com.calvilio.st.comm.tencent.wechat.pay;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvilio.st.comm.tencent.wechat.pay.param.WxPayRequestParam;

/**
 * <p/>
 * 微信支付工具类
 *
 */

public class WxPayUtils {

    /**
     * Private so the class is used only through its static method.
     */
    private WxPayUtils() {

    }

    /**
     * 调用支付请求
     *
     * @param context 上下文
     * @param param   参数
     */
    public static void sendRequest(Context context, WxPayRequestParam param) {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        // Registration uses the constant from WxPayConfig, while the request's appId below comes
        // from param.
        iwxapi.registerApp(WxPayConfig.APP_ID);

        PayReq request = new PayReq();
        request.appId = param.getAppId();
        request.partnerId = param.getPartnerId();
        request.prepayId = param.getPrepayId();
        request.packageValue = param.getPkg();
        request.nonceStr = param.getNonceStr();
        request.timeStamp = param.getTimestamp();
        // The signature is passed through as given, so it must have been computed over exactly
        // these field values.
        request.sign = param.getSign();
        iwxapi.sendReq(request);
    }
}
