/*
 * Draws a blue rectangular outline, 4 dp thick, along the edges of the view.
 */
package com.elnovio.saas.scan.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 扫描/裁剪页上盖在图片上的纸张边框：沿视图边缘画一个矩形框。
 */
public class PaperRectangle extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaperRectangle(Context context) {
        this(context, null);
    }

    public PaperRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#1C8BF3"));
        paint.setStyle(Paint.Style.STROKE);
        // 4 dp is turned into pixels with the screen density; for example, at density 3 the stroke
        // is 12 px.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // A stroke is centred on its path, so insetting by half its width keeps the whole line
        // inside the view instead of clipping its outer half.
        float half = paint.getStrokeWidth() / 2;
        canvas.drawRect(half, half, getWidth() - half, getHeight() - half, paint);
    }
}
