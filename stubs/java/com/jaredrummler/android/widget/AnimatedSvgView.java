// Stand-in for com.jaredrummler.android.widget.AnimatedSvgView, which no registry here serves: a small
// replacement that takes its glyphs as SVG path data from the layout (stubs/res/values/attrs.xml) and,
// once started, traces their outlines, then fills them.
package com.jaredrummler.android.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.graphics.PathParser;
import android.util.AttributeSet;
import android.view.View;

public class AnimatedSvgView extends View {
    /**
     * Trace and fill times are fixed in this stub, unlike the library's AnimatedSvgView, which
     * lets them be set through layout attributes and setters.
     */
    private static final float TRACE_TIME = 1500, FILL_TIME = 1000;
    private final Path[] glyphs;
    private final float viewportSize;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path traced = new Path();
    /** Milliseconds of the animation drawn so far: nothing shows before start(). */
    private float elapsed;

    public AnimatedSvgView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AnimatedSvgView);
        String[] pathData = getResources().getStringArray(a.getResourceId(R.styleable.AnimatedSvgView_animatedSvgGlyphs, 0));
        viewportSize = a.getFloat(R.styleable.AnimatedSvgView_animatedSvgViewportSize, 100);
        paint.setColor(a.getColor(R.styleable.AnimatedSvgView_animatedSvgFillColor, Color.BLACK));
        paint.setStrokeWidth(2);
        a.recycle();
        glyphs = new Path[pathData.length];
        for (int i = 0; i < pathData.length; i++) {
            glyphs[i] = PathParser.createPathFromPathData(pathData[i]);
        }
    }

    public void start() {
        ValueAnimator animator = ValueAnimator.ofFloat(0, TRACE_TIME + FILL_TIME);
        animator.setDuration((long) (TRACE_TIME + FILL_TIME));
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                elapsed = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float traceFraction = Math.min(1, elapsed / TRACE_TIME);
        float fillFraction = Math.max(0, (elapsed - TRACE_TIME) / FILL_TIME);
        canvas.save();
        canvas.scale(getWidth() / viewportSize, getHeight() / viewportSize);
        for (Path glyph : glyphs) {
            traced.reset();
            PathMeasure measure = new PathMeasure(glyph, false);
            do {
                measure.getSegment(0, measure.getLength() * traceFraction, traced, true);
            } while (measure.nextContour());
            paint.setAlpha(255);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(traced, paint);
            paint.setAlpha((int) (255 * fillFraction));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawPath(glyph, paint);
        }
        canvas.restore();
    }
}
