/*
 * Carries the result of the shop goods request: the inherited code and description plus the list
 * of goods rows, which ShopMainViewModel.getGoods sets only after mapping every item.
 */
package com.calvilio.st.biz.shop.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.GoodsVO;

import java.util.ArrayList;

public class ShopGoodsResult extends HttpResponseResult {
    private ArrayList<GoodsVO> goodsVOArrayList;


    public ArrayList<GoodsVO> getGoodsVOArrayList() {
        return goodsVOArrayList;
    }

    public void setGoodsVOArrayList(ArrayList<GoodsVO> goodsVOArrayList) {
        this.goodsVOArrayList = goodsVOArrayList;
    }

    @Override
    public String toString() {
        return "ShopGoodsResult{" +
                "goodsVOArrayList=" + goodsVOArrayList +
                '}';
    }
}
