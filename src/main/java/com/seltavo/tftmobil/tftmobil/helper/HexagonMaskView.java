/*
 * An image view that draws its content inside a hexagon with a point at the top and the bottom,
 * framed by a stroked outline. onMeasure takes the full size from the measure specs and rebuilds
 * both hexagon paths; setRadius rebuilds them with a radius given by the caller. onDraw strokes
 * the inner path first, then clips to the outer path and lets the image view draw inside it.
 */
package com.seltavo.tftmobil.tftmobil.helper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Region;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class HexagonMaskView extends AppCompatImageView {

    private Path outerPath;
    private Path innerPath;
    public Paint borderPaint;


    public HexagonMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints();
    }

    // outer hexagon clips the content, inner hexagon (5px smaller) carries the border stroke
    private void buildHexagon(float radius) {

        // Each vertex lies at radius from the centre, and the side vertices are offset by
        // radius·√3/2 across and radius/2 up or down. For radius 100 this gives halfRadius 50 and
        // internalHeight ≈ 86.6.
        float halfRadius = radius / 2;
        float internalHeight = (float) (halfRadius * Math.sqrt(3));
        // The centre comes from the measured size, so calling setRadius before the first measure
        // places the shape at the origin.
        float centerX = getMeasuredWidth() / 2f;
        float centerY = getMeasuredHeight() / 2f;

        outerPath.reset();
        outerPath.moveTo(centerX, centerY + radius);
        outerPath.lineTo(centerX - internalHeight, centerY + halfRadius);
        outerPath.lineTo(centerX - internalHeight, centerY - halfRadius);
        outerPath.lineTo(centerX, centerY - radius);
        outerPath.lineTo(centerX + internalHeight, centerY - halfRadius);
        outerPath.lineTo(centerX + internalHeight, centerY + halfRadius);
        outerPath.close();

        // The inner outline is 5 px smaller than the clip outline and is stroked with a 15 px
        // paint.
        radius -= 5;
        halfRadius = radius / 2;
        internalHeight = (float) (halfRadius * Math.sqrt(3));

        innerPath.reset();
        innerPath.moveTo(centerX, centerY + radius);
        innerPath.lineTo(centerX - internalHeight, centerY + halfRadius);
        innerPath.lineTo(centerX - internalHeight, centerY - halfRadius);
        innerPath.lineTo(centerX, centerY - radius);
        innerPath.lineTo(centerX + internalHeight, centerY - halfRadius);
        innerPath.lineTo(centerX + internalHeight, centerY + halfRadius);
        innerPath.close();

        invalidate();
    }

    private void initPaints() {
        outerPath = new Path();
        innerPath = new Path();

        borderPaint = new Paint();
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeCap(Paint.Cap.ROUND);
        borderPaint.setStrokeWidth(15);
        borderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The border is drawn before the clip is set, so the outer path does not limit it.
        canvas.drawPath(innerPath, borderPaint);
        canvas.clipPath(outerPath, Region.Op.INTERSECT);
        canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        int desiredHeight = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(desiredWidth, desiredHeight);
        // Leaves a 10 px margin. A 200×300 view gives min(100, 150) − 10 = 90.
        float radius = Math.min(desiredWidth / 2f, desiredHeight / 2f) - 10;
        buildHexagon(radius);
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    public void setRadius(float radius) {
        buildHexagon(radius);
    }

}
