/*
 * An empty view model that holds no state and makes no requests; it only declares a Tag scope
 * name.
 */
package com.calvilio.st.biz.shop.viewmodel;

import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.network.Tag;

@Tag(scope = "CommodityDetailViewModel")
public class GoodsDetailViewModel extends ViewModel {

}
