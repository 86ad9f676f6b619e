/*
 * Connects MyFragment's @BindView fields and its @OnClick handler to the inflated layout, and
 * releases them again. The constructor looks up each required view by id, casts it to the declared
 * field type, and wraps every click target in a DebouncingOnClickListener that forwards to
 * onViewClicked. Click targets are kept in fields of their own because seven of them have no
 * matching field on the fragment, and unbind needs all nine to detach their listeners. A missing
 * id fails at bind time, with the description string naming the field or method that needed it.
 */
package com.priderio.shequ.ui.fragment.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;

public class MyFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then marks the binding as cleared.
   */
  private MyFragment target;

  /**
   * Holds the views that carry click listeners so that unbind can remove them without going
   * through the fragment.
   */
  private View linear02View;
  private View linear10View;
  private View linear04View;
  private View linear05View;
  private View linear06View;
  private View linear07View;
  private View linear08View;
  private View linear09View;
  private View linear11View;

  public MyFragment_ViewBinding(MyFragment target, View source) {
    this.target = target;

    // Reused for each click target: it is looked up, stored in its own field, then given its
    // listener.
    View view;
    target.includefan = Utils.findRequiredViewAsType(source, R.id.include_fan, "field 'includefan'", ImageView.class);
    target.includetitle = Utils.findRequiredViewAsType(source, R.id.include_title, "field 'includetitle'", TextView.class);
    target.includekeep = Utils.findRequiredViewAsType(source, R.id.include_keep, "field 'includekeep'", TextView.class);
    target.iv_my_tx = Utils.findRequiredViewAsType(source, R.id.iv_my_tx, "field 'iv_my_tx'", ImageView.class);
    target.tx_my_name = Utils.findRequiredViewAsType(source, R.id.tx_my_name, "field 'tx_my_name'", TextView.class);
    target.tx_my_dz = Utils.findRequiredViewAsType(source, R.id.tx_my_dz, "field 'tx_my_dz'", TextView.class);
    // The description names both the field and the method because this view serves as both, so a
    // lookup failure points at both uses.
    view = Utils.findRequiredView(source, R.id.my_linear_02, "field 'my_linear_02' and method 'onViewClicked'");
    target.my_linear_02 = Utils.castView(view, R.id.my_linear_02, "field 'my_linear_02'", LinearLayout.class);
    linear02View = view;
    // The debouncing listener drops a click that arrives while another is still being handled, so
    // a fast double tap opens one screen rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Bound as fields only; onResume toggles their visibility, and they have no click binding
    // here.
    target.my_linear_022 = Utils.findRequiredViewAsType(source, R.id.my_linear_022, "field 'my_linear_022'", RelativeLayout.class);
    target.my_linear_0222 = Utils.findRequiredViewAsType(source, R.id.my_linear_0222, "field 'my_linear_0222'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.my_linear_10, "field 'my_linear_10' and method 'onViewClicked'");
    target.my_linear_10 = Utils.castView(view, R.id.my_linear_10, "field 'my_linear_10'", LinearLayout.class);
    linear10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up only to attach the click handler; the fragment declares no field for this id.
    view = Utils.findRequiredView(source, R.id.my_linear_04, "method 'onViewClicked'");
    linear04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_05, "method 'onViewClicked'");
    linear05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_06, "method 'onViewClicked'");
    linear06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_07, "method 'onViewClicked'");
    linear07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_08, "method 'onViewClicked'");
    linear08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_09, "method 'onViewClicked'");
    linear09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.my_linear_11, "method 'onViewClicked'");
    linear11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Calling unbind a second time throws, because target is already null.
   */
  @Override
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind call hits the check above.
    this.target = null;

    // Releases the fragment's references to the views so it no longer holds a view hierarchy that
    // has been torn down.
    target.includefan = null;
    target.includetitle = null;
    target.includekeep = null;
    target.iv_my_tx = null;
    target.tx_my_name = null;
    target.tx_my_dz = null;
    target.my_linear_02 = null;
    target.my_linear_022 = null;
    target.my_linear_0222 = null;
    target.my_linear_10 = null;

    // The listeners capture the fragment through target, so each one is removed before the stored
    // view reference is dropped.
    linear02View.setOnClickListener(null);
    linear02View = null;
    linear10View.setOnClickListener(null);
    linear10View = null;
    linear04View.setOnClickListener(null);
    linear04View = null;
    linear05View.setOnClickListener(null);
    linear05View = null;
    linear06View.setOnClickListener(null);
    linear06View = null;
    linear07View.setOnClickListener(null);
    linear07View = null;
    linear08View.setOnClickListener(null);
    linear08View = null;
    linear09View.setOnClickListener(null);
    linear09View = null;
    linear11View.setOnClickListener(null);
    linear11View = null;
  }
}
