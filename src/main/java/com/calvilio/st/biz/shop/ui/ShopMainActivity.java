package com.calvilio.st.biz.shop.ui;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.comm.ui.activity.BaseActivity;
import com.calvilio.st.biz.shop.adapter.GoodsAdapter;
import com.calvilio.st.biz.shop.databinding.BizShopShopActivityBinding;
import com.calvilio.st.biz.shop.viewmodel.ShopMainViewModel;
import com.calvilio.st.biz.shop.vo.GoodsVO;

import java.util.ArrayList;

/**
 * 商城主界面
 */
public class ShopMainActivity extends BaseActivity {

    private final static String TAG = "ShopMainActivity";

    private BizShopShopActivityBinding binding;

    private ShopMainViewModel shopMainViewModel;

    /**
     * The same list instance is handed to the adapter. Every change to it must be followed by a
     * notify call on the adapter.
     */
    private final ArrayList<GoodsVO> goodsVOArrayList = new ArrayList<>();

    /**
     * Created at field initialisation, before onCreate, so it already holds a reference to the
     * empty list.
     */
    private final GoodsAdapter adapter = new GoodsAdapter(goodsVOArrayList);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = BizShopShopActivityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // initViewModel
        initViewModel();
        // initRecyclerView
        initRecyclerView();
        // initEvent
        initViewEventHandler();
        // initViewModelObserver
        initViewModelObserver();
        // request
        requestInitialData();
    }

    /**
     * initRecyclerView
     */
    void initRecyclerView(){
        // 禁用下拉刷新
        binding.recyclerView.setDisableRefreshing(true);
        // 两列网格布局
        binding.recyclerView.setLayoutManager(new GridLayoutManager(this,2,RecyclerView.VERTICAL,false));
        // 设置adapter
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * init viewModel
     */
    void initViewModel(){
        // Must be assigned before the observer and request steps in onCreate use it.
        shopMainViewModel = new ViewModelProvider(this).get(ShopMainViewModel.class);
    }

    /**
     * request initial data
     */
    void requestInitialData(){
        // 获取钱包
        shopMainViewModel.getWallet();
        // 获取商品
        shopMainViewModel.getGoods();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // shopMainViewModel is assigned in onCreate, so it is non-null here.
        shopMainViewModel.cancelAll();
    }

    /**
     * initViewModelObserver
     */
    void initViewModelObserver(){
        // 商品
        shopMainViewModel.getGoodsRespResult().observe(this,(result)->{
            // Each response holds all the goods, so it replaces the goods rows, for example when
            // a recreated screen gets the kept result and then its own request's.
            if(ErrorCode.CODE_OK.equals(result.getCode()) && result.getGoodsVOArrayList() != null){
                goodsVOArrayList.removeIf(vo -> vo.getType() == GoodsAdapter.VIEW_TYPE_ITEM);
                // 添加进去
                goodsVOArrayList.addAll(result.getGoodsVOArrayList());
                // 刷新adapter
                adapter.notifyDataSetChanged();
            }
        });

        // The wallet header is a type-0 item put at the top of the list, in place of an earlier
        // one, whether or not the goods response arrived first.
        shopMainViewModel.getWalletResult().observe(this,(result -> {
            if(ErrorCode.CODE_OK.equals(result.getCode()) && result.getWalletVO() != null){
                // 创建data 这里后端给的字符串
                GoodsVO goodsVO = new GoodsVO();
                goodsVO.setType(GoodsAdapter.VIEW_TYPE_HEADER);
                // Coin arrives as a string, e.g. "120" becomes 120. A null or non-integer value
                // makes Integer.parseInt throw.
                goodsVO.setHeaderData(Integer.parseInt(result.getWalletVO().getCoin()));
                goodsVOArrayList.removeIf(vo -> vo.getType() == GoodsAdapter.VIEW_TYPE_HEADER);
                // 添加这个头部
                goodsVOArrayList.add(0, goodsVO);
                // 刷新adapter
                adapter.notifyDataSetChanged();
            }

        }));
    }

    /**
     * initViewEventHandler
     */
    void initViewEventHandler(){


    }


}
