/*
 * Draws one dot per page in a row, with the current one white. setPages stores the page count and
 * current index, onMeasure sizes the view to fit exactly that many dots, and onDraw places them
 * from left to right.
 */
package com.calvilio.android.comm.ui.common.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * 圆点指示器：每页一个圆点，当前页白色，其余半透明灰色
 */
public class CircleIndicator extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private int count;
    private int current;

    public CircleIndicator(Context context) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 3.5f * density;
        gap = 8 * density;
    }

    /**
     * 设置页数和当前页
     */
    public void setPages(int count, int current) {
        // The width depends only on the count, so a new layout pass is requested only when the
        // count changes; invalidate always runs so the highlight is redrawn.
        boolean resize = this.count != count;
        this.count = count;
        this.current = current;
        if (resize) {
            requestLayout();
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. At density 2 (radius 7, gap 16) with 3 pages: 3 * 14 + 2 *
        // 16 = 74 px plus padding; zero pages give width 0.
        int width = count > 0 ? (int) Math.ceil(count * 2 * radius + (count - 1) * gap) : 0;
        setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + radius;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == current ? Color.WHITE : 0x88888888);
            // Dot i is centred at paddingLeft + radius + i * (2 * radius + gap); with the numbers
            // above the centres are at 7, 37 and 67, so the last dot ends at 74. A current index
            // outside 0..count-1 leaves every dot grey.
            canvas.drawCircle(getPaddingLeft() + radius + i * (2 * radius + gap), cy, radius, paint);
        }
    }
}
