/*
 * A stand-in for the wheel picker library (com.github.gzuliyujiang.wheelpicker), which no registry
 * serves. It keeps only the members the app calls and shows the options as a plain Android
 * single-choice list dialog instead of a wheel; tapping an option closes the dialog and calls the
 * listener with that option's position and item.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class OptionPicker {

    private final Activity activity;
    private final List<Object> data = new ArrayList<>();
    private int defaultPosition = 0;
    private OnOptionPickedListener onOptionPickedListener;

    public OptionPicker(Activity activity) {
        this.activity = activity;
    }

    public void setData(List<?> data) {
        this.data.clear();
        this.data.addAll(data);
    }

    public void setData(Object... data) {
        setData(Arrays.asList(data));
    }

    /**
     * The option shown as chosen when the dialog opens.
     */
    public void setDefaultPosition(int position) {
        this.defaultPosition = position;
    }

    public void setOnOptionPickedListener(OnOptionPickedListener onOptionPickedListener) {
        this.onOptionPickedListener = onOptionPickedListener;
    }

    public void show() {
        CharSequence[] items = new CharSequence[data.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = String.valueOf(data.get(i));
        }
        int checked = defaultPosition >= 0 && defaultPosition < items.length ? defaultPosition : -1;
        new AlertDialog.Builder(activity)
                .setSingleChoiceItems(items, checked, (dialog, which) -> {
                    dialog.dismiss();
                    if (onOptionPickedListener != null) {
                        onOptionPickedListener.onOptionPicked(which, data.get(which));
                    }
                })
                .show();
    }

    public interface OnOptionPickedListener {
        void onOptionPicked(int position, Object item);
    }
}
