/*
 * Stand-in for the SVGA player library (com.opensource.svgaplayer), which is not served here.
 * A plain ImageView: it shows the SVGADrawable set on it and has nothing to animate.
 */
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context) {
        super(context);
    }

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Would start the animation; the stand-in only redraws the still drawable.
     */
    public void startAnimation() {
        invalidate();
    }
}
