/*
 * Wires the activity's annotated fields to views found by id and attaches click handlers that
 * forward to onViewClicked; on unbind it clears every field and listener it set. It must run after
 * the activity's content view exists, because each lookup fails loudly when a required id is
 * missing. The five views that get click handlers are also kept in their own fields so unbind can
 * detach exactly those. Binding and unbinding pair up once, and a second unbind throws.
 */
package com.priderio.shequ.ui.activity.mymessage;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class MyMessageActivity_ViewBinding implements Unbinder {
  /**
   * Cleared to null on unbind, which both marks the binding as finished and guards against a
   * repeat.
   */
  private MyMessageActivity target;

  private View tvRightSecondView;
  private View srView;
  private View hyztView;
  private View whcdView;
  private View zyView;

  /**
   * Binds against the window's decor view, so every id is searched across the whole activity
   * layout.
   */
  public MyMessageActivity_ViewBinding(MyMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyMessageActivity_ViewBinding(final MyMessageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that error.
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.titlebar, "field 'titlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_right_second, "field 'tv_right_second' and method 'onViewClicked'");
    target.tv_right_second = Utils.castView(view, R.id.tv_right_second, "field 'tv_right_second'", TextView.class);
    tvRightSecondView = view;
    // ButterKnife's debouncing listener ignores taps that arrive before it re-enables itself on
    // the next main-thread message, so a quick double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_sr, "field 'sr' and method 'onViewClicked'");
    target.sr = Utils.castView(view, R.id.my_message_sr, "field 'sr'", LinearLayout.class);
    srView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_hyzt, "field 'hyzt' and method 'onViewClicked'");
    target.hyzt = Utils.castView(view, R.id.my_message_hyzt, "field 'hyzt'", LinearLayout.class);
    hyztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_message_whcd, "field 'whcd' and method 'onViewClicked'");
    target.whcd = Utils.castView(view, R.id.my_message_whcd, "field 'whcd'", LinearLayout.class);
    whcdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The ID and employer rows get fields only and no click handler, so taps on those rows do
    // nothing here.
    target.sfzhm = Utils.findRequiredViewAsType(source, R.id.my_message_sfzhm, "field 'sfzhm'", LinearLayout.class);
    target.dwmc = Utils.findRequiredViewAsType(source, R.id.my_message_dwmc, "field 'dwmc'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_message_zy, "field 'zy' and method 'onViewClicked'");
    target.zy = Utils.castView(view, R.id.my_message_zy, "field 'zy'", LinearLayout.class);
    zyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The value views are bound as plain lookups; the three inputs are typed as EditText so the
    // activity can read and hint them.
    target.my_message_text_sr = Utils.findRequiredViewAsType(source, R.id.my_message_text_sr, "field 'my_message_text_sr'", TextView.class);
    target.my_message_text_hxzt = Utils.findRequiredViewAsType(source, R.id.my_message_text_hxzt, "field 'my_message_text_hxzt'", TextView.class);
    target.my_message_text_whcd = Utils.findRequiredViewAsType(source, R.id.my_message_text_whcd, "field 'my_message_text_whcd'", TextView.class);
    target.my_message_text_sfzhm = Utils.findRequiredViewAsType(source, R.id.my_message_text_sfzhm, "field 'my_message_text_sfzhm'", EditText.class);
    target.my_message_text_dwmc = Utils.findRequiredViewAsType(source, R.id.my_message_text_dwmc, "field 'my_message_text_dwmc'", EditText.class);
    target.my_message_text_zy = Utils.findRequiredViewAsType(source, R.id.my_message_text_zy, "field 'my_message_text_zy'", EditText.class);
  }

  @Override
  public void unbind() {
    MyMessageActivity target = this.target;
    // Nulling target first makes a repeated unbind fail with IllegalStateException instead of
    // clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebar = null;
    target.tv_right_second = null;
    target.sr = null;
    target.hyzt = null;
    target.whcd = null;
    target.sfzhm = null;
    target.dwmc = null;
    target.zy = null;
    target.my_message_text_sr = null;
    target.my_message_text_hxzt = null;
    target.my_message_text_whcd = null;
    target.my_message_text_sfzhm = null;
    target.my_message_text_dwmc = null;
    target.my_message_text_zy = null;

    // Detaching the listeners drops the anonymous handlers, which reach the activity through
    // target.
    tvRightSecondView.setOnClickListener(null);
    tvRightSecondView = null;
    srView.setOnClickListener(null);
    srView = null;
    hyztView.setOnClickListener(null);
    hyztView = null;
    whcdView.setOnClickListener(null);
    whcdView = null;
    zyView.setOnClickListener(null);
    zyView = null;
  }
}
