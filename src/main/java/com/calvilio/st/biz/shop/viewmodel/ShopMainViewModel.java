/*
 * Backs the shop main screen with two requests, goods and wallet. Each posts its result to its own
 * lazily created LiveData. A result starts at CODE_UNKNOWN, is overwritten from the response, and
 * is posted with postValue from the callback. The callbacks use the fields directly, so
 * getGoodsRespResult and getWalletResult must be called before getGoods and getWallet.
 * getCoinRecords sends a request whose callbacks do nothing, and cancelAll cancels by the scope
 * string the class's Tag declares.
 */
package com.calvilio.st.biz.shop.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.calvilio.android.base.core.error.ErrorCode;
import com.calvilio.android.base.core.network.HttpCallback;
import com.calvilio.android.base.core.network.HttpConfig;
import com.calvilio.android.base.core.network.HttpResponse;
import com.calvilio.android.base.core.network.HttpUtils;
import com.calvilio.android.base.core.network.Tag;
import com.calvilio.android.base.core.network.dto.GetMethodDTO;
import com.calvilio.st.biz.shop.adapter.GoodsAdapter;
import com.calvilio.st.biz.shop.vo.GoodsItemVO;
import com.calvilio.st.biz.shop.vo.GoodsVO;
import com.calvilio.st.biz.shop.vo.WalletVO;
import com.calvilio.st.comm.api.ShopApi;
import com.calvilio.st.comm.api.dto.GoodsDTO;
import com.calvilio.st.comm.api.dto.WalletDTO;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;

@Tag(scope = "ShopDetailViewModel")
public class ShopMainViewModel extends ViewModel {
    private MutableLiveData<WalletResult> walletRespResult;
    private MutableLiveData<ShopGoodsResult> goodsRespResult;

    public MutableLiveData<WalletResult> getWalletResult() {
        if (walletRespResult == null) {
            walletRespResult = new MutableLiveData<>();
        }
        return walletRespResult;
    }
    public MutableLiveData<ShopGoodsResult> getGoodsRespResult() {
        if (goodsRespResult == null) {
            goodsRespResult = new MutableLiveData<>();
        }
        return goodsRespResult;
    }

    /**
     * Maps each goods DTO, in server order, to a list row and posts a ShopGoodsResult.
     * getGoodsRespResult must be called first.
     */
    public void getGoods() {
        ShopGoodsResult shopGoodsResult = new ShopGoodsResult();
        shopGoodsResult.setCode(ErrorCode.CODE_UNKNOWN);
        shopGoodsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        ShopApi.getGoods(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                goodsRespResult.postValue(shopGoodsResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                if (ErrorCode.CODE_OK.equals(httpResponse.getError().getCode())) {
                    try {
                        GetMethodDTO getMethodDTO = (GetMethodDTO) httpResponse.getData();
                        ArrayList<GoodsVO> goodsVOArrayList = new ArrayList<>();
                        // This is an unchecked cast. A null content list throws on iteration, and
                        // an element that is not a GoodsDTO throws at the loop variable; both land
                        // in the catch.
                        for (GoodsDTO goodsDTO : (ArrayList<GoodsDTO>) getMethodDTO.getContent()) {
                            GoodsVO goodsVO = new GoodsVO();
                            GoodsItemVO goodsItemVO = new GoodsItemVO();
                            goodsItemVO.setImage(goodsDTO.getImageUrl());
                            goodsItemVO.setName(goodsDTO.getName());
                            goodsItemVO.setPrice(goodsDTO.getPrice());
                            goodsItemVO.setId(goodsDTO.getId());
                            goodsVO.setItemData(goodsItemVO);
                            // Every row gets GoodsAdapter.VIEW_TYPE_ITEM; this method produces no
                            // other view type.
                            goodsVO.setType(GoodsAdapter.VIEW_TYPE_ITEM);
                            goodsVOArrayList.add(goodsVO);
                        }
                        shopGoodsResult.setGoodsVOArrayList(goodsVOArrayList);
                        shopGoodsResult.setCode(ErrorCode.CODE_OK);
                        shopGoodsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        shopGoodsResult.setCode(ErrorCode.CODE_UNKNOWN);
                        shopGoodsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                        goodsRespResult.postValue(shopGoodsResult);
                    }
                } else {
                    // Unlike getWallet, this does not pass the server's error code through; the
                    // result stays CODE_UNKNOWN.
                    shopGoodsResult.setCode(ErrorCode.CODE_UNKNOWN);
                    shopGoodsResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                }
                goodsRespResult.postValue(shopGoodsResult);
            }
        });
    }

    /**
     * Copies coin and balance into a WalletVO and posts a WalletResult. getWalletResult must be
     * called first.
     */
    public void getWallet() {
        final WalletResult walletResult = new WalletResult();
        walletResult.setCode(ErrorCode.CODE_UNKNOWN);
        walletResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
        ShopApi.getWallet(new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {
                walletRespResult.postValue(walletResult);
            }

            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {
                if (ErrorCode.CODE_OK.equals(httpResponse.getError().getCode())) {
                    try {
                        WalletVO walletVO = new WalletVO();
                        // A wrong data type or null data throws inside the try, and the catch
                        // resets the result to CODE_UNKNOWN.
                        WalletDTO walletDTO = (WalletDTO) httpResponse.getData();
                        walletVO.setCoin(walletDTO.getCoin());
                        walletVO.setBalance(walletDTO.getBalance());
                        walletResult.setWalletVO(walletVO);
                        walletResult.setCode(ErrorCode.CODE_OK);
                        walletResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_OK));
                    } catch (Exception e) {
                        walletResult.setCode(ErrorCode.CODE_UNKNOWN);
                        walletResult.setDescription(ErrorCode.getDescription(ErrorCode.CODE_UNKNOWN));
                    }
                } else {
                    // Server error codes pass through, with the description looked up for that
                    // code.
                    walletResult.setCode(httpResponse.getError().getCode());
                    walletResult.setDescription(ErrorCode.getDescription(httpResponse.getError().getCode()));
                }
                walletRespResult.postValue(walletResult);
            }
        });
    }

    public void getCoinRecords() {
        // Requests the default page and size. Both callbacks are empty, so nothing is posted for
        // this call.
        ShopApi.getCoinRecords(HttpConfig.DEFAULT_PAGE, HttpConfig.DEFAULT_SIZE, new HttpCallback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, HttpResponse<?> httpResponse) throws IOException {

            }
        });
    }

    public void cancelAll() {
        // The scope literal is the same string as the class's Tag annotation.
        HttpUtils.cancelAllRequestsByScope("ShopDetailViewModel");
    }
}
