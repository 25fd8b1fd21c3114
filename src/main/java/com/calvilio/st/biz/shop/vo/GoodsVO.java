/*
 * Holds one list entry built on DataType, with an Integer header value and a GoodsItemVO item,
 * each set and read on its own.
 */
package com.calvilio.st.biz.shop.vo;

import com.calvilio.android.comm.ui.list.DataType;

public class GoodsVO extends DataType {

    private Integer headerData;

    private GoodsItemVO itemData;


    public Integer getHeaderData() {
        return headerData;
    }

    public void setHeaderData(Integer headerData) {
        this.headerData = headerData;
    }

    public GoodsItemVO getItemData() {
        return itemData;
    }

    public void setItemData(GoodsItemVO itemData) {
        this.itemData = itemData;
    }

    /**
     * A null field prints as null, and itemData is printed through its own toString.
     */
    @Override
    public String toString() {
        return "GoodsVO{" +
                "headerData=" + headerData +
                ", itemData=" + itemData +
                '}';
    }
}
