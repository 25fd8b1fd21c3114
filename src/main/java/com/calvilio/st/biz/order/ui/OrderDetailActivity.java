/*
 * Shows one course order passed in the starting Intent and lets the user copy its id. onCreate
 * inflates the binding and wires the clicks before initView reads the CourseOrder extra and writes
 * each present field into its view. Each field goes through an Optional chain, so a null value
 * leaves the layout's own content in place. A parse error inside the shared try block stops the
 * fields that follow it.
 */
package com.calvilio.st.biz.order.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.order.R;
import com.calvilio.st.biz.order.databinding.BizOrderOrderDetailActivityBinding;
import com.calvilio.st.biz.order.vo.CourseOrder;
import com.calvilio.st.comm.api.Param.order.ExtraInfo;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Optional;

public class OrderDetailActivity extends BaseActivity {
    private final String TAG = "OrderDetailActivity";
    private BizOrderOrderDetailActivityBinding binding;
    private ClipboardManager manager;
    private ClipData clipData;
    /**
     * The amount is divided by this value before it is formatted with FORMAT; for example, "1999"
     * becomes 19.99 and is shown as 19.99.
     */
    private final int CENT = 100;
    private final String FORMAT = "0.00";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizOrderOrderDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(this.getColor(R.color.biz_order_color_background));
        initViewEventHandler();
        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     *  页面事件处理
     */
    void initViewEventHandler() {
        binding.back.setOnClickListener(view -> {
            onBackPressed();
        });

        // 复制订单号
        binding.copy.setOnClickListener(v -> {
            // Reads orderId when the click happens, so the copied text is whatever initView wrote
            // there.
            manager = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
            clipData = ClipData.newPlainText("wechat_id", binding.orderId.getText());
            manager.setPrimaryClip(clipData);
            Toast.makeText(this, "复制成功", Toast.LENGTH_SHORT).show();
        });
    }

    /**
     * 初始化View
     */
    void initView() {
        try {
            // A missing extra gives null, which every Optional chain below turns into an empty
            // result; an extra of another type throws ClassCastException, which the catch absorbs.
            CourseOrder order = (CourseOrder) this.getIntent().getSerializableExtra("order_info");
            // After orElse, amount is never null; an absent amount becomes "", and parsing it
            // throws, which sends control to the catch.
            String amount = Optional.ofNullable(order).map(CourseOrder::getAmount).orElse("");
            Optional.ofNullable(order).map(CourseOrder::getId).ifPresent(binding.orderId::setText);
            Optional.ofNullable(order).map(CourseOrder::getTitle).ifPresent(binding.courseTitle::setText);
            // 状态 - 完成
            Optional.ofNullable(order).map(CourseOrder::getStatus).ifPresent(status -> {
                // Only status "0" fills the status text, the amount and the icon; any other status
                // leaves those views as laid out.
                if ("0".equals(status)) {
                    binding.orderStatus.setText("完成");
                    // For example, amount "250" gives 250 / 100 = 2.5, which is formatted as 2.50.
                    binding.orderAmount.setText(new DecimalFormat(FORMAT).format(Float.parseFloat(amount!=null ? amount: "") / CENT));
                    binding.amountIcon.setVisibility(View.VISIBLE);
                }
            });
            // 格式化下单时间
            Optional.ofNullable(order).map(CourseOrder::getCreatedDate).ifPresent(date -> {
                Date d = new Date();
                // createdDate is read as epoch milliseconds; text that is not a number throws
                // NumberFormatException and ends initView through the catch.
                d.setTime(Long.parseLong(date));
                // Uses the device's default time zone and puts three spaces between the date and
                // the time.
                DateFormat df = new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss", Locale.CHINA);
                binding.orderDay.setText(df.format(d));
            });
            // Each of these three chains stops at the first null, so a missing extra info, missing
            // data or missing field leaves that view unchanged.
            Optional.ofNullable(order).map(CourseOrder::getExtraInfo).map(ExtraInfo::getData).map(data -> data.getName()).ifPresent(binding.userName::setText);
            Optional.ofNullable(order).map(CourseOrder::getExtraInfo).map(ExtraInfo::getData).map(data -> data.getAddress()).ifPresent(binding.addressDetail::setText);
            Optional.ofNullable(order).map(CourseOrder::getExtraInfo).map(ExtraInfo::getData).map(data -> data.getMobile()).ifPresent(binding.mobile::setText);
        } catch (Exception e) {
        }
    }
}
