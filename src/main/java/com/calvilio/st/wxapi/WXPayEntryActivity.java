package com.calvilio.st.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.calvilio.android.base.util.DateUtils;
import com.calvilio.android.base.util.StorageUtils;
import com.calvilio.st.comm.tencent.wechat.pay.WxSdkConfig;
import com.calvilio.st.wxapi.databinding.BizWechatpayPayEntryActivityBinding;

import java.text.DecimalFormat;

/**
 * Screen for a WeChat Pay result. It creates an IWXAPI for WxSdkConfig.APP_ID and passes the
 * launching intent, and any later one, to handleIntent, which reports the outcome through onResp.
 * onResp fills the order id and date from StorageUtils static fields, then shows exactly one of
 * the success, cancel or fail panels; the amount row appears only on success. binding must be set
 * before handleIntent runs, because onResp writes into it.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private BizWechatpayPayEntryActivityBinding binding;
    private IWXAPI iwxapi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizWechatpayPayEntryActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The null theme argument makes getColor resolve the color without a theme.
        getWindow().setStatusBarColor(getResources().getColor(R.color.comm_tencent_primary_color, null));
        iwxapi = WXAPIFactory.createWXAPI(this, WxSdkConfig.APP_ID);
        // Called after binding is created, so a synchronous onResp finds the views ready.
        iwxapi.handleIntent(getIntent(), this);
        initViewEventHandler();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent, not the one that first
        // started the activity.
        setIntent(intent);
        iwxapi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Order fields are filled on every outcome, before the status switch, so cancel and fail
        // screens also show them.
        binding.orderId.setText(StorageUtils.orderId);
        binding.orderCreatedDate.setText(DateUtils.getDateFromTimeStamp(StorageUtils.createdDate));
        // ERR_OK shows success and ERR_USER_CANCEL shows cancel. Any other code, including ones
        // not named here, falls to the fail panel.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                binding.paymentStatusSuccess.setVisibility(View.VISIBLE);
                binding.moneyContainer.setVisibility(View.VISIBLE);
                // The amount is treated as minor units: 1999 becomes 19.99, and 5 becomes 0.05,
                // because the "0.00" pattern keeps two decimals.
                binding.money.setText(new DecimalFormat("0.00").format(Double.valueOf(StorageUtils.amount) / 100d));
                binding.paymentStatusFail.setVisibility(View.GONE);
                binding.paymentStatusCancel.setVisibility(View.GONE);
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                binding.paymentStatusSuccess.setVisibility(View.GONE);
                binding.moneyContainer.setVisibility(View.GONE);
                binding.paymentStatusFail.setVisibility(View.GONE);
                binding.paymentStatusCancel.setVisibility(View.VISIBLE);
                break;
            default:
                binding.paymentStatusSuccess.setVisibility(View.GONE);
                binding.moneyContainer.setVisibility(View.GONE);
                binding.paymentStatusFail.setVisibility(View.VISIBLE);
                binding.paymentStatusCancel.setVisibility(View.GONE);
                break;
        }
    }

    void initViewEventHandler() {
        // The back arrow behaves like the system back action.
        binding.back.setOnClickListener(v -> onBackPressed());
    }
}
