package com.calvilio.st.biz.shop.viewmodel;

import com.calvilio.android.comm.ui.viewmodel.HttpResponseResult;
import com.calvilio.st.biz.shop.vo.WalletVO;

/**
 * Posted by ShopMainViewModel.getWallet. walletVO is set only on success.
 */
public class WalletResult extends HttpResponseResult {
    private WalletVO walletVO;

    public WalletVO getWalletVO() {
        return walletVO;
    }

    public void setWalletVO(WalletVO walletVO) {
        this.walletVO = walletVO;
    }
}
