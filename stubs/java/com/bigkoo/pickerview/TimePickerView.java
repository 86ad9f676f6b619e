/*
 * Stand-in for Android-PickerView 3.x's TimePickerView, which the registry does not serve. show(v)
 * lays a panel over the decor view (the activity's content when none is set): a bar with "取消" and
 * "确定" above one NumberPicker per field that setType turns on (year … second). The pickers start
 * at setDate (now by default) and stay within setRangDate (1900-2100 by default); "确定" calls
 * onTimeSelect(pickedDate, v), "取消" or a tap outside the panel closes it. Built in code.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerView {

    /** Gets the picked date and the view passed to show. */
    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private String[] labels = {"", "", "", "", "", ""};
        private boolean centerLabel;
        private int dividerColor = 0xFFD5D5D5;
        private int contentSize = 18;
        private Calendar date;
        private Calendar startDate;
        private Calendar endDate;
        private ViewGroup decorView;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which of year, month, day, hour, minute, second get a picker. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setLabel(String year, String month, String day, String hours, String mins, String seconds) {
            this.labels = new String[]{year, month, day, hours, mins, seconds};
            return this;
        }

        /** true: each label shows once beside its picker's selected row; false: after every value. */
        public Builder isCenterLabel(boolean centerLabel) {
            this.centerLabel = centerLabel;
            return this;
        }

        /** Colour of the lines above and below the selected row. */
        public Builder setDividerColor(int dividerColor) {
            this.dividerColor = dividerColor;
            return this;
        }

        /** Text size of the values and labels, in sp. */
        public Builder setContentSize(int contentSize) {
            this.contentSize = contentSize;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar startDate, Calendar endDate) {
            this.startDate = startDate;
            this.endDate = endDate;
            return this;
        }

        /** Where the panel is laid; null: the activity's content view. */
        public Builder setDecorView(ViewGroup decorView) {
            this.decorView = decorView;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Builder b;
    /** Current year, month (1-12), day, hour, minute, second. */
    private final int[] vals;
    private final int[] start;
    private final int[] end;
    private final NumberPicker[] pickers = new NumberPicker[6];
    private FrameLayout overlay;
    private View clicked;

    private TimePickerView(Builder builder) {
        b = builder;
        vals = parts(b.date != null ? b.date : Calendar.getInstance());
        start = b.startDate != null ? parts(b.startDate) : null;
        end = b.endDate != null ? parts(b.endDate) : null;
    }

    private static int[] parts(Calendar c) {
        int[] p = new int[6];
        for (int i = 0; i < 6; i++) {
            p[i] = c.get(FIELDS[i]);
        }
        p[1] += 1;
        return p;
    }

    /** Shows the picker; v is handed back to onTimeSelect. */
    public void show(View v) {
        clicked = v;
        if (overlay == null) {
            overlay = buildOverlay();
        }
        ViewGroup parent = b.decorView != null ? b.decorView
                : (ViewGroup) ((Activity) b.context).findViewById(android.R.id.content);
        if (overlay.getParent() == null) {
            parent.addView(overlay, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /**
     * Private here, so the panel closes only through its own buttons or a tap outside it; the
     * library's picker exposes a public dismiss().
     */
    private void dismiss() {
        if (overlay != null && overlay.getParent() != null) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
    }

    private FrameLayout buildOverlay() {
        Context ctx = b.context;
        float dp = ctx.getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(ctx);
        root.setBackgroundColor(0x60000000);
        root.setOnClickListener(v -> dismiss());

        LinearLayout panel = new LinearLayout(ctx);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        LinearLayout bar = new LinearLayout(ctx);
        bar.setBackgroundColor(0xFFF5F5F5);
        TextView cancel = button(ctx, "取消", 0xFF666666, dp);
        TextView submit = button(ctx, "确定", 0xFF057DFF, dp);
        cancel.setOnClickListener(v -> dismiss());
        submit.setOnClickListener(v -> {
            Calendar c = Calendar.getInstance();
            c.clear();
            c.set(vals[0], vals[1] - 1, vals[2], vals[3], vals[4], vals[5]);
            dismiss();
            b.listener.onTimeSelect(c.getTime(), clicked);
        });
        bar.addView(cancel);
        bar.addView(new View(ctx), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(submit);
        panel.addView(bar, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        WheelRow row = new WheelRow(ctx, b.dividerColor);
        row.setGravity(Gravity.CENTER_VERTICAL);
        for (int i = 0; i < 6; i++) {
            if (i >= b.type.length || !b.type[i]) {
                continue;
            }
            final int field = i;
            NumberPicker picker = new NumberPicker(ctx);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            // Below API 29, setContentSize has no effect on the values, and NumberPicker keeps its
            // own selection divider; the library's wheels apply the content size on every version.
            if (Build.VERSION.SDK_INT >= 29) {
                picker.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, b.contentSize,
                        ctx.getResources().getDisplayMetrics()));
                picker.setSelectionDividerHeight(0);
            }
            picker.setOnValueChangedListener((p, oldVal, newVal) -> {
                vals[field] = newVal;
                updateRanges();
            });
            pickers[i] = picker;
            row.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            if (b.centerLabel && b.labels[i] != null && !b.labels[i].isEmpty()) {
                TextView label = new TextView(ctx);
                label.setText(b.labels[i]);
                label.setTextColor(Color.BLACK);
                label.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.contentSize);
                row.addView(label);
            }
        }
        updateRanges();
        panel.addView(row, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        root.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return root;
    }

    private static TextView button(Context ctx, String text, int color, float dp) {
        TextView t = new TextView(ctx);
        t.setText(text);
        t.setTextColor(color);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        t.setPadding((int) (16 * dp), (int) (12 * dp), (int) (16 * dp), (int) (12 * dp));
        return t;
    }

    /**
     * Works out each field's bounds from the ones before it (month 1-12, the month's days …,
     * narrowed to the range where the earlier fields sit on its start or end), keeps every value
     * within its bounds and updates the pickers.
     */
    private void updateRanges() {
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < 6; i++) {
            int min;
            int max;
            if (i == 0) {
                min = start != null ? start[0] : 1900;
                max = end != null ? end[0] : 2100;
            } else if (i == 2) {
                Calendar c = Calendar.getInstance();
                c.clear();
                c.set(vals[0], vals[1] - 1, 1);
                min = 1;
                max = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            } else {
                min = i == 1 ? 1 : 0;
                max = i == 1 ? 12 : i == 3 ? 23 : 59;
            }
            if (atStart) {
                min = Math.max(min, start[i]);
            }
            if (atEnd) {
                max = Math.min(max, end[i]);
            }
            max = Math.max(min, max);
            vals[i] = Math.max(min, Math.min(max, vals[i]));
            atStart = atStart && vals[i] == start[i];
            atEnd = atEnd && vals[i] == end[i];

            NumberPicker picker = pickers[i];
            if (picker != null) {
                String[] texts = new String[max - min + 1];
                String label = b.centerLabel || b.labels[i] == null ? "" : b.labels[i];
                for (int k = 0; k < texts.length; k++) {
                    texts[k] = (i == 0 ? String.valueOf(min + k)
                            : String.format(Locale.ROOT, "%02d", min + k)) + label;
                }
                picker.setDisplayedValues(null);
                picker.setMinValue(min);
                picker.setMaxValue(max);
                picker.setDisplayedValues(texts);
                picker.setValue(vals[i]);
            }
        }
    }

    /** The row of pickers, with two lines in the divider colour around the selected row. */
    private static class WheelRow extends LinearLayout {
        private final Paint paint = new Paint();

        WheelRow(Context context, int color) {
            super(context);
            paint.setColor(color);
            paint.setStrokeWidth(Math.max(1, context.getResources().getDisplayMetrics().density));
            setWillNotDraw(false);
        }

        @Override
        protected void dispatchDraw(Canvas canvas) {
            super.dispatchDraw(canvas);
            float h = getHeight();
            canvas.drawLine(0, h / 3, getWidth(), h / 3, paint);
            canvas.drawLine(0, h * 2 / 3, getWidth(), h * 2 / 3, paint);
        }
    }
}
