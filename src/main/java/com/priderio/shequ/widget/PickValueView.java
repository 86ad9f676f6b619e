package com.priderio.shequ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.priderio.shequ.widget.wheelview.LoopView;

import java.util.Arrays;

/**
 * A one-column value picker (a non-wrapping wheel). setValueData gives the values and the one
 * shown first; each time the user scrolls to a value the listener gets it as the first value
 * (the other two are null: there is only one column).
 */
public class PickValueView extends LinearLayout {
    private final LoopView wheel;
    private String[] values = new String[0];
    private onSelectedChangeListener listener;

    public PickValueView(Context context) {
        this(context, null);
    }

    public PickValueView(Context context, AttributeSet attrs) {
        super(context, attrs);
        wheel = new LoopView(context);
        wheel.setNotLoop();
        wheel.setTextSize(18);
        addView(wheel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        wheel.setListener(index -> {
            if (listener != null && index < values.length) {
                listener.onSelected(this, values[index], null, null);
            }
        });
    }

    public void setOnSelectedChangeListener(onSelectedChangeListener listener) {
        this.listener = listener;
    }

    /** Shows the values with defaultValue (or the first value if it is not among them) selected. */
    public void setValueData(String[] values, Object defaultValue) {
        this.values = values == null ? new String[0] : values;
        wheel.setItems(Arrays.asList(this.values));
        int index = Arrays.asList(this.values).indexOf(String.valueOf(defaultValue));
        wheel.setInitPosition(Math.max(index, 0));
    }

    public interface onSelectedChangeListener {
        void onSelected(PickValueView view, Object leftValue, Object middleValue, Object rightValue);
    }
}
