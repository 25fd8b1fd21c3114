/*
 * Settings row that inflates its layout into itself and fills the header text, footer text and
 * arrow from XML attributes. Later setter calls change the footer text or image.
 */
package com.calvilio.android.comm.ui.common;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calvilio.android.comm.ui.R;

/**
 * Setting List Item.
 */
public class SettingListItem extends ConstraintLayout {
    /**
     * Because inflate attaches to this, the returned root is this view itself, and lookups search
     * the inflated children.
     */
    private final View rootView;

    public SettingListItem(Context context) {
        this(context, null);
    }

    public SettingListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SettingListItem(Context context, AttributeSet attrs, int defStyleAttr) {
        // defStyleAttr is not passed to the super constructor; it is used only to read this view's
        // own attributes.
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.comm_ui_settinglist_settinglistitem, this, true);

        TypedArray a = context.obtainStyledAttributes(attrs,
                R.styleable.SettingListItem, defStyleAttr, 0);
        if (a != null) {
            TextView headerTv = rootView.findViewById(R.id.header_text);
            TextView footerTv = rootView.findViewById(R.id.footer_text);
            ImageView rightArrow = rootView.findViewById(R.id.right_arrow);
            headerTv.setText(a.getString(R.styleable.SettingListItem_header_text));
            // Header and footer share one size attribute and one color attribute. Size defaults to
            // 16 in setTextSize's scaled-pixel units, and color defaults to the theme's primary
            // text color.
            headerTv.setTextSize(a.getInteger(
                    R.styleable.SettingListItem_textSize, 16));
            headerTv.setTextColor(a.getColor(
                    R.styleable.SettingListItem_textColor, getResources()
                            .getColor(R.color.comm_ui_text_color_primary, context.getTheme())));
            footerTv.setText(a.getString(R.styleable.SettingListItem_footer_text));
            footerTv.setTextSize(a.getInteger(
                    R.styleable.SettingListItem_textSize, 16));
            footerTv.setTextColor(a.getColor(
                    R.styleable.SettingListItem_textColor, getResources()
                            .getColor(R.color.comm_ui_text_color_primary, context.getTheme())));

            // The arrow stays visible unless showArrow is set to false.
            boolean showArrow = a.getBoolean(
                    R.styleable.SettingListItem_showArrow, true);

            if (!showArrow) {
                rightArrow.setVisibility(View.GONE);
            }

            a.recycle();
        }
    }


    public void setFooterImage(Bitmap bitmap) {
        // Each setter looks the child up by id on every call rather than caching it.
        ImageView footerImage = rootView.findViewById(R.id.footer_image);
        footerImage.setImageBitmap(bitmap);
    }


    public void setFooterText(String text) {
        TextView footerTv = rootView.findViewById(R.id.footer_text);
        footerTv.setText(text);
    }

}
