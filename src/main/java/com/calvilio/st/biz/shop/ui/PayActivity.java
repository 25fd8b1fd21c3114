/*
 * Lets the user confirm buying a course. It loads the course by the course_id passed in the
 * intent, reloads the delivery address every time the screen resumes, and submits an order built
 * from both. Results arrive as LiveData from PayActivityViewModel. The observers copy valid course
 * and address data into courseGoodsInfo and addressVO, which the confirm handler then reads. The
 * confirm button is enabled on resume, disabled after each submit and enabled again when an order
 * fails.
 */
package com.calvilio.st.biz.shop.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.android.comm.ui.dialog.AlertDialog;
import com.calvilio.android.comm.ui.glide.GlideApp;
import com.calvilio.st.biz.shop.R;
import com.calvilio.st.biz.shop.databinding.BizShopPayActivityBinding;
import com.calvilio.st.biz.shop.viewmodel.PayActivityViewModel;
import com.calvilio.st.biz.shop.vo.AddressVO;
import com.calvilio.st.biz.shop.vo.CourseGoodsInfo;
import com.calvilio.st.comm.api.Param.order.CreateOrderParam;
import com.calvilio.st.comm.api.Param.order.ExtraInfo;
import com.calvilio.st.comm.api.Param.order.PricingInfo;

import java.text.DecimalFormat;
import java.util.Optional;

/**
 * 支付界面
 */
public class PayActivity extends BaseActivity {
    private final String TAG = "PayActivity";

    /**
     * 绑定对象
     */
    private BizShopPayActivityBinding binding;

    /**
     * 1元 = 100分
     */
    private final int CENT = 100;
    /**
     * 浮点格式
     */
    private final String FORMAT = "0.00";

    /**
     * 地址
     */
    private AddressVO addressVO;

    /**
     * 课程商品信息
     */
    private CourseGoodsInfo courseGoodsInfo;
    /**
     * viewModel
     */
    private PayActivityViewModel payActivityViewModel;

    /**
     * binding must be set before the handlers and observers that use it, and the view model must
     * exist before observers are registered and data is requested.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizShopPayActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setLightStatusBar();
        getWindow().setStatusBarColor(getColor(R.color.biz_shop_color_background));
        // 初始化ViewModel
        initViewModel();
        // 初始化界面事件
        initViewEventHandler();
        // 初始化Observer
        initViewModelObserver();
        // 请求初始化数据
        requestInitialData();
    }

    /**
     * Lifecycle-bound observers are removed automatically on destroy; cancelAll is called on the
     * view model after the base teardown.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        payActivityViewModel.cancelAll();
    }

    void initViewModel(){
        // Scoped to this activity, so the same view model and its last results are kept across
        // configuration changes.
        payActivityViewModel = new ViewModelProvider(this).get(PayActivityViewModel.class);
    }

    void initViewModelObserver(){
        // 初始化商品
        payActivityViewModel.getPaidCourseRespResult().observe(this,(paidCourseResult)->{
            // Renders only when the code is CODE_OK and isCourseGoodsValid passes; otherwise the
            // screen and courseGoodsInfo keep their earlier state, and tapping confirm then shows
            // the retry toast.
            if(ErrorCode.CODE_OK.equals(paidCourseResult.getCode()) && isCourseGoodsValid(paidCourseResult.getCourseGoodsInfo())){
                // 校验了数据 渲染界面上
                this.courseGoodsInfo = Optional.ofNullable(paidCourseResult.getCourseGoodsInfo()).orElse(new CourseGoodsInfo());
                // 获取到图片路径
                Optional<String> paidCourseImageUrl = Optional.ofNullable(courseGoodsInfo.getImageUrl());

                // 处理一下个图片
                paidCourseImageUrl.ifPresent((url)->{
                    if(!TextUtils.isEmpty(url)){
                        // The Glide request follows the lifecycle of the screen holding
                        // paymentTextDescription, while the decoded bitmap goes into
                        // paymentImageDescription; the load is asynchronous, so the image can
                        // appear after the text and price.
                        GlideApp.with(binding.paymentTextDescription)
                                .asBitmap()
                                .load(url)
                                .into(new CustomTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        // Called on the main thread with the decoded bitmap, so
                                        // the view can be updated directly.
                                        binding.paymentImageDescription.setImageBitmap(resource);
                                    }

                                    // Left empty, so clearing the request does not reset the image
                                    // view.
                                    @Override
                                    public void onLoadCleared(@Nullable Drawable placeholder) {

                                    }
                                });
                    }
                });

                // 处理金额
                Optional.ofNullable(courseGoodsInfo.getPrice()).ifPresent((priceStr)->{
                    // 取到的是分 换算成元
                    String priceInYuan = new DecimalFormat(FORMAT).format(Float.parseFloat(priceStr)/CENT);
                    // 展示到的地方 都需要换算下 然后再展示
                    binding.price.setText(String.format(getResources().getString(R.string.biz_shop_price_icon),priceInYuan));
                    // The price arrives in fen as a string. Dividing by CENT gives yuan, and
                    // FORMAT keeps two decimals, so "1999" becomes "19.99" and "5" becomes "0.05".
                    // The same text fills both the card and the bottom bar. A string that
                    // Float.parseFloat cannot read throws NumberFormatException.
                    binding.bottomPrice.setText(String.format(getResources().getString(R.string.biz_shop_price_icon),priceInYuan));
                });

                // By this point validation has already required a non-empty name.
                Optional.ofNullable(courseGoodsInfo.getName()).ifPresent(binding.paymentTextDescription::setText);
            }
        });
        // 获取地址 data 可以空 但是地址不能空
        payActivityViewModel.getAddressRespResult().observe(this,(addressResult -> {
            // All three checks must pass; otherwise nothing changes, so the placeholder stays
            // visible and addressVO keeps any earlier value.
            if(ErrorCode.CODE_OK.equals(addressResult.getCode()) && addressResult.getHaveAddress() && isAddressValid(addressResult.getAddressVO())){
                // Enabling here is convenience only, because the confirm handler validates
                // addressVO again before ordering.
                binding.confirmButton.setEnabled(true);
                binding.lackAddressPlaceholder.setVisibility(View.GONE);
                binding.addressContainer.setVisibility(View.VISIBLE);
                // 可以设置地址
                this.addressVO = addressResult.getAddressVO();
                // Only the detail part is displayed, while the order uses province, city, district
                // and detail joined together.
                Optional.ofNullable(addressVO).map(AddressVO::getDetailAddress).ifPresent(binding.addressDetail::setText);
                // 处理一下ui的展示
                String name = Optional.ofNullable(addressVO).map(AddressVO::getName).orElse("");
                String mobile = Optional.ofNullable(addressVO).map(AddressVO::getMobile).orElse("");
                // isAddressValid has already required a non-empty name and mobile, so the
                // empty-string fallbacks do not show up in this branch.
                binding.nameWithMobile.setText(String.format(getString(R.string.biz_shop_pay_name_with_mobile_format),name,mobile));
            }
        }));
        // 下单或支付失败 提示并可再次确认
        payActivityViewModel.getOrderFailedRespResult().observe(this,(result)->{
            // Shows the failure description and re-enables confirm, which submitting had disabled,
            // so the user can try again.
            Toast.makeText(this,result.getDescription(), Toast.LENGTH_SHORT).show();
            binding.confirmButton.setEnabled(true);
        });

    }
    /**
     * 请求初始化数据
     */
    void requestInitialData(){
        // 进入了支付页面 需要商品信息和地址
        String courseId = getIntent().getStringExtra("course_id");
        // With an empty or absent course_id, no course is requested. The dialog cannot be
        // dismissed by tapping outside it, so its button is the way out, and that button closes
        // the screen.
        if(TextUtils.isEmpty(courseId)){
            // 此时应该弹框退出
            new AlertDialog.Builder().setMessage("错误")
                    .setPositiveText("确定")
                    .setPositiveButtonOnClickListener((dialog)->{
                        // 点击确定直接退出
                        dialog.dismiss();
                        // Runs after dismiss, so the dialog is gone before the screen closes.
                        onBackPressed();
                    })
                    .setCanceledOnTouchOutside(false)
                    .setFragmentManager(getSupportFragmentManager()).build().show();
        }else{
            // 这里可以请求该商品
            payActivityViewModel.getPaidCourseById(courseId);
        }
    }

    void initViewEventHandler(){
        binding.back.setOnClickListener((v)->onBackPressed());

        // The address is checked first, so an invalid address shows the address dialog even when
        // the course is also invalid.
        binding.confirmButton.setOnClickListener((v)->{
            // 点击确认 校验地址和课程后下单
            if(isAddressValid(addressVO)){
                // 校验一下课程是否存在
                if(isCourseGoodsValid(courseGoodsInfo)){
                    // 地址保存好
                    String name = addressVO.getName();
                    String mobile = addressVO.getMobile();
                    // Joined with no separators; city and district go in although isAddressValid
                    // does not check them.
                    String address = addressVO.getProvince()+addressVO.getCity()+addressVO.getDistrict()+addressVO.getDetailAddress();
                    // Title and description both use the course name; pricing refers to the goods
                    // by course id, and the extra info carries address, name and mobile.
                    CreateOrderParam createOrderParam = new CreateOrderParam.Builder()
                            .setType("student")
                            .setTitle(courseGoodsInfo.getName())
                            .setDescription(courseGoodsInfo.getName())
                            .setPricingInfo(new PricingInfo("goods",new PricingInfo.Data(courseGoodsInfo.getId())))
                            .setExtraInfo(new ExtraInfo("course",new ExtraInfo.Data(address,name,mobile)))
                            .build();
                    payActivityViewModel.createOrder(this, createOrderParam);
                    // Disabled after submitting to prevent a second order from repeated taps.
                    // onResume or a failed order re-enables it.
                    binding.confirmButton.setEnabled(false);
                }else{
                    // Reached when no valid course result has arrived yet, for example after a
                    // failed or incomplete course request.
                    Toast.makeText(this,"错误,请返回重试", Toast.LENGTH_SHORT).show();
                }

            }else{
                // 地址不合法 弹框提示
                new AlertDialog.Builder().setMessage("请检查地址")
                        .setPositiveText("确定")
                        .setPositiveButtonOnClickListener((dialog)->{
                            // 点击确定关闭弹框
                            dialog.dismiss();
                        })
                        .setCanceledOnTouchOutside(false)
                        .setFragmentManager(getSupportFragmentManager()).build().show();
            }
        });


        // 选择地址界面
        binding.selectAddressContainer.setOnClickListener((view)->{
            // The class is looked up by name at run time, so this module compiles without it; if
            // it is absent at run time, the tap does nothing.
            try {
                // 打开收货地址界面
                Class<?> clazz = Class.forName("com.calvilio.st.biz.profile.ui.EditReceiverActivity");
                // When the user comes back, onResume fetches the address again, which is how an
                // edited address reaches this screen.
                startActivity(new Intent(this,clazz));
            }  catch (ClassNotFoundException ignored) {
            }
        });
    }

    /**
     * Runs after onCreate and on every return to the screen, so it both resets confirm and
     * refreshes the address.
     */
    @Override
    protected void onResume() {
        super.onResume();
        binding.confirmButton.setEnabled(true);
        payActivityViewModel.getAddress();
    }

    /**
     * 地址是否合法
     * @param addressVO 地址
     * @return boolean
     */
    Boolean isAddressValid(AddressVO addressVO){
        // A null address is never valid.
        if (addressVO == null) return false;
        // City and district are not part of this check.
        return !TextUtils.isEmpty(addressVO.getDetailAddress())
                && !TextUtils.isEmpty(addressVO.getName())
                && !TextUtils.isEmpty(addressVO.getId())
                && !TextUtils.isEmpty(addressVO.getMobile())
                && !TextUtils.isEmpty(addressVO.getProvince());
    }

    /**
     * 课程信息是否正确
     * @param courseGoodsInfo 课程
     * @return boolean
     */
    Boolean isCourseGoodsValid(CourseGoodsInfo courseGoodsInfo){
        if (courseGoodsInfo == null) return false;
        // An image URL is required as well, so a course without one can be neither rendered nor
        // ordered.
        return !TextUtils.isEmpty(courseGoodsInfo.getId())
                && !TextUtils.isEmpty(courseGoodsInfo.getName())
                && !TextUtils.isEmpty(courseGoodsInfo.getPrice())
                && !TextUtils.isEmpty(courseGoodsInfo.getImageUrl());
    }

}
