package com.priderio.shequ.bracelet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Line chart of the health history: axes with the value ticks on the left and one label per
 * point below, and one line per series in its colour. Point 0 sits on the value axis.
 */
public class CustomCurveChart extends View {

    private final String[] xLabels;
    private final String[] yLabels;
    private final List<int[]> series;
    private final List<Integer> colors = new ArrayList<>();
    private final boolean smooth;
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * @param xLabels      one label per point; the first belongs to the origin
     * @param yLabels      value ticks from the bottom up, e.g. "0" … "180"; the last is the top
     * @param series       the lines, each with one value per x label
     * @param colorResIds  colour resource of each line, in the order of series
     * @param smooth       true draws curves through the points, false straight segments
     */
    public CustomCurveChart(Context context, String[] xLabels, String[] yLabels, List<int[]> series,
                            List<Integer> colorResIds, boolean smooth) {
        super(context);
        this.xLabels = xLabels;
        this.yLabels = yLabels;
        this.series = series;
        this.smooth = smooth;
        for (Integer id : colorResIds) {
            colors.add(ContextCompat.getColor(context, id));
        }
        axisPaint.setColor(Color.parseColor("#999999"));
        axisPaint.setStrokeWidth(dp(1));
        gridPaint.setColor(Color.parseColor("#E5E5E5"));
        gridPaint.setStrokeWidth(dp(0.5f));
        textPaint.setColor(Color.parseColor("#666666"));
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10,
                getResources().getDisplayMetrics()));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(dp(2));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? (int) dp(320) : MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, resolveSize((int) dp(200), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = textPaint.getTextSize();
        float left = widest(yLabels) + dp(8);
        float right = getWidth() - Math.max(dp(12), widest(xLabels) / 2 + dp(2));
        float top = textHeight;
        float bottom = getHeight() - textHeight - dp(8);
        float max = topValue();
        int points = Math.max(xLabels.length, 2);
        float step = (right - left) / (points - 1);

        // value ticks and grid
        textPaint.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < yLabels.length; i++) {
            float y = yLabels.length > 1 ? bottom - (bottom - top) * i / (yLabels.length - 1) : bottom;
            canvas.drawLine(left, y, right, y, gridPaint);
            canvas.drawText(yLabels[i], left - dp(4), y + textHeight / 3, textPaint);
        }
        // point labels
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < xLabels.length; i++) {
            canvas.drawText(xLabels[i], left + step * i, bottom + textHeight + dp(4), textPaint);
        }
        canvas.drawLine(left, top, left, bottom, axisPaint);
        canvas.drawLine(left, bottom, right, bottom, axisPaint);

        for (int s = 0; s < series.size(); s++) {
            int[] values = series.get(s);
            linePaint.setColor(s < colors.size() ? colors.get(s) : Color.GRAY);
            Path path = new Path();
            float px = 0;
            float py = 0;
            for (int i = 0; i < values.length && i < points; i++) {
                float x = left + step * i;
                float y = bottom - (bottom - top) * Math.min(values[i], max) / max;
                if (i == 0) {
                    path.moveTo(x, y);
                } else if (smooth) {
                    float mid = (px + x) / 2;
                    path.cubicTo(mid, py, mid, y, x, y);
                } else {
                    path.lineTo(x, y);
                }
                px = x;
                py = y;
            }
            canvas.drawPath(path, linePaint);
        }
    }

    /**
     * The value at the top of the chart: the last tick (higher values are drawn at the top), or
     * the largest value when the ticks are no numbers.
     */
    private float topValue() {
        float top = 0;
        try {
            top = Float.parseFloat(yLabels[yLabels.length - 1]);
        } catch (RuntimeException noNumericTicks) {
            for (int[] values : series) {
                for (int v : values) {
                    top = Math.max(top, v);
                }
            }
        }
        return top > 0 ? top : 1;
    }

    private float widest(String[] labels) {
        float w = 0;
        for (String label : labels) {
            w = Math.max(w, textPaint.measureText(label));
        }
        return w;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
