package com.calvilio.android.comm.ui.list;

/**
 * 列表数据类型，用于区分同一列表中的不同条目（如表头与条目）
 */
public class DataType {

    /**
     * Boxed, so getType returns null until setType is called, and unboxing it then throws.
     */
    private Integer type;

    public Integer getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
