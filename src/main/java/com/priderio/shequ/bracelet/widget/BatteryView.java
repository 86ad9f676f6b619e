/*
 * Draws a battery icon whose fill tracks a level from 0 to 100, laid out horizontally when
 * orientation is 0 and vertically otherwise. The XML constructor reads color, orientation and
 * level from styled attributes, and onMeasure caches the measured size in width and height. The
 * draw methods derive every coordinate from that size, with the outline stroke one twentieth of
 * width (horizontal) or height (vertical). setPower and setColor change state and call invalidate
 * so onDraw runs again.
 */
package com.priderio.shequ.bracelet.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.priderio.shequ.R;

/**
 * 电池控件
 */

public class BatteryView extends View {

    private int orientation;

    private int mColor;

    /**
     * Stays 0 when built from code, while the XML constructor defaults it to 100.
     */
    private int mPower = 0;

    private int width;

    private int height;

    public BatteryView(Context context) {
        super(context);
    }

    public BatteryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Battery);

        // Attributes are read by position 0, 1 and 2, so they depend on the declaration order
        // inside the Battery styleable.
        mColor = typedArray.getColor(0, Color.WHITE);
        orientation = typedArray.getInt(1, 0);
        mPower = typedArray.getInt(2, 100);
        // Before the first measure pass these are 0; onMeasure replaces them with real sizes.
        width = getMeasuredWidth();
        height = getMeasuredHeight();

        typedArray.recycle();
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (orientation == 0) {//横向电池状态
            drawHorizontalBattery(canvas);
        } else {//纵向电池状态
            drawVerticalBattery(canvas);
        }
    }

    /**
     * 横向电池状态
     */
    private void drawHorizontalBattery(Canvas canvas) {
        int color = getResources().getColor(R.color.C7E80);
        Paint paint = new Paint();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);

        float w = width / 20F;

        float bias = w / 2;
        paint.setStrokeWidth(w);
        // The right edge stops w short of the width, leaving room for the terminal drawn at the
        // end.
        RectF rectF = new RectF(bias, bias, width - w - bias, height - bias);

        paint.setColor(color);
        canvas.drawRect(rectF, paint);

        paint.setStrokeWidth(0);
        paint.setStyle(Paint.Style.FILL);
        // With width 200 and mPower 50, w is 10 and mWidth is 85, so the fill spans x 10 to 95.
        float mWidth = ((width - w - w - w) * mPower / 100F);

        RectF RectFPower = new RectF(w, w, w + mWidth, height - w);

        // Levels below 10 fill red and all others green.
        if (mPower < 10) {
            paint.setColor(Color.RED);
        }

        if (mPower >= 10) {
            paint.setColor(Color.GREEN);
        }
        canvas.drawRect(RectFPower, paint);

        // The terminal fills the last w pixels on the right, spanning the middle half of the
        // height.
        RectF mRoundRect = new RectF(width - w, height * 0.25F, width, height * 0.75F);
        paint.setColor(color);
        canvas.drawRect(mRoundRect, paint);
    }


    /**
     * 纵向电池状态
     */
    private void drawVerticalBattery(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(mColor);
        paint.setStyle(Paint.Style.STROKE);

        float w = height / 20F;

        float bias = w / 2;
        paint.setStrokeWidth(w);
        /** 电池头的高度 **/
        int hp = (int) (w + 0.5F);
        int h = hp;
        RectF rectF = new RectF(bias, h + bias, width - bias, height - bias);

        canvas.drawRect(rectF, paint);

        paint.setStrokeWidth(0);
        // This is the empty part above the fill. With height 200 and mPower 25, it is (200 - 10 -
        // 10 - 10) * 75 / 100 = 127.5.
        float mHeight = ((height - hp - w - w) * (100 - mPower) / 100F);
        // The fill grows upward from the bottom, so its top edge sits below the empty part.
        RectF rectFBg = new RectF(w, h + w + mHeight, width - w, height - w);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(rectFBg, paint);

        // The cap spans the middle half of the width above the body.
        RectF mRoundRect = new RectF(width / 4F, 0, width * 0.75F, h);
        canvas.drawRect(mRoundRect, paint);
    }

    /**
     * 外部获得电池电量后，设置当前控件的电池状态即可
     */
    public void setPower(int power) {
        mPower = power;
        // Negative levels show as full, and levels above 100 are not clamped.
        if (mPower < 0) {
            mPower = 100;
        }
        invalidate();
    }

    /**
     * 设置电池边框的颜色
     */
    public void setColor(int color) {
        mColor = color;
        invalidate();
    }

    //0-100
    public int getPower() {
        return mPower;
    }


}
