/*
 * Sets up the goods detail screen. onCreate inflates its layout, gets a GoodsDetailViewModel
 * scoped to this activity and makes the back view close the screen. It then reads goods_id from
 * the launching intent and registers observers.
 */
package com.calvilio.st.biz.shop.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.shop.databinding.BizShopItemDetailActivityBinding;
import com.calvilio.st.biz.shop.viewmodel.GoodsDetailViewModel;

public class GoodsDetailActivity extends BaseActivity {
    private static final String TAG = "CommodityDetailActivity";

    private BizShopItemDetailActivityBinding binding;

    private GoodsDetailViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化布局
        binding = BizShopItemDetailActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        initViewModel();

        initViewEventHandler();

        requestInitialData();

        initViewModelObserver();
    }

    void initViewModel() {
        // ViewModelProvider(this) hands back the same instance for this activity across
        // configuration changes.
        viewModel = new ViewModelProvider(this).get(GoodsDetailViewModel.class);
    }

    void initViewModelObserver() {

    }

    void requestInitialData() {
        // 获取商品 ID
        String goodsId = getIntent().getStringExtra("goods_id");

    }

    void initViewEventHandler() {
        // Going through onBackPressed makes this view behave the same as the system back button.
        binding.back.setOnClickListener((v) -> {
            // 关闭界面
            onBackPressed();
        });
    }
}
