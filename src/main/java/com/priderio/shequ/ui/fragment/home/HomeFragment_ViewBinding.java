/*
 * Connects HomeFragment's views to the inflated layout and routes its clicks. The constructor
 * looks up each id in source, casts it to the field's declared type and stores it on the fragment.
 * Fourteen views also get a debouncing click listener that forwards the clicked view to
 * target.onViewClicked; six of these are stored as fields and eight are bound for clicks only.
 * unbind clears every field on the fragment, then detaches those fourteen listeners through the
 * views it kept, and it can run only once.
 */
package com.priderio.shequ.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.priderio.shequ.R;
import com.priderio.shequ.widget.ScrollTextView;
import com.stx.xhb.androidx.XBanner;

/**
 * Implements butterknife's Unbinder, so whoever holds this object releases every binding below
 * with a single unbind call.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which then uses its null value as the
   * already-cleared marker.
   */
  private HomeFragment target;

  /**
   * Each view that received a click listener is kept here, because click-only ids have no field on
   * the fragment and unbind still needs the view to remove its listener.
   */
  private View rlHomeAddAllView;
  private View tvHomeEmptyView;
  private View txHomeGoodsView;
  private View txHomeGdhdView;
  private View home08View;
  private View home12View;
  private View home05View;
  private View home03View;
  private View homeSearchView;
  private View homeMessageView;
  private View llHomeTop01View;
  private View llHomeTop02View;
  private View llHomeTop03View;
  private View llHomeTop04View;

  /**
   * target is final so the anonymous listeners can capture it; each click calls back into this
   * fragment instance.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every id that gets a click listener, holding the found view until it is cast,
    // stored and given its listener.
    View view;
    // findRequiredViewAsType throws if the id is missing from source or the view is not an
    // XBanner; the quoted text names the field in that error.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner_home_top, "field 'xBanner'", XBanner.class);
    target.xBannermiddle = Utils.findRequiredViewAsType(source, R.id.banner_home_middle, "field 'xBannermiddle'", XBanner.class);
    target.xBannerbottom = Utils.findRequiredViewAsType(source, R.id.banner_home_bottom, "field 'xBannerbottom'", XBanner.class);
    target.tx_home_gg = Utils.findRequiredViewAsType(source, R.id.tx_home_gg, "field 'tx_home_gg'", ScrollTextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.lv_home_bj, "field 'listView'", RecyclerView.class);
    target.rx_home_wm = Utils.findRequiredViewAsType(source, R.id.rx_home_wm, "field 'rx_home_wm'", RecyclerView.class);
    target.rx_home_cz = Utils.findRequiredViewAsType(source, R.id.rx_home_cz, "field 'rx_home_cz'", RecyclerView.class);
    target.home_address_text = Utils.findRequiredViewAsType(source, R.id.home_address_text, "field 'home_address_text'", TextView.class);
    target.home_address_text2 = Utils.findRequiredViewAsType(source, R.id.home_address_text2, "field 'home_address_text2'", TextView.class);
    // Views that are both fields and click targets are found untyped first, then castView checks
    // the type before storing, so the same View object is kept for unbind.
    view = Utils.findRequiredView(source, R.id.rl_home_add_all, "field 'rl_home_add_all' and method 'onViewClicked'");
    target.rl_home_add_all = Utils.castView(view, R.id.rl_home_add_all, "field 'rl_home_add_all'", RelativeLayout.class);
    rlHomeAddAllView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks before calling doClick, and every
    // listener here calls the same onViewClicked with the clicked view, so the fragment tells the
    // views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_home_empty follows the same pattern: field, kept view and click listener.
    view = Utils.findRequiredView(source, R.id.tv_home_empty, "field 'tv_home_empty' and method 'onViewClicked'");
    target.tv_home_empty = Utils.castView(view, R.id.tv_home_empty, "field 'tv_home_empty'", TextView.class);
    tvHomeEmptyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next eight ids are plain TextView fields with no click handling.
    target.home002 = Utils.findRequiredViewAsType(source, R.id.home002, "field 'home002'", TextView.class);
    target.tx_home_pt = Utils.findRequiredViewAsType(source, R.id.tx_home_pt, "field 'tx_home_pt'", TextView.class);
    target.tx_home_bmsh = Utils.findRequiredViewAsType(source, R.id.tx_home_bmsh, "field 'tx_home_bmsh'", TextView.class);
    target.tx_home_mswm = Utils.findRequiredViewAsType(source, R.id.tx_home_mswm, "field 'tx_home_mswm'", TextView.class);
    target.tx_home_fw_fw = Utils.findRequiredViewAsType(source, R.id.tx_home_fw_fw, "field 'tx_home_fw_fw'", TextView.class);
    target.tx_home_yl_yl = Utils.findRequiredViewAsType(source, R.id.tx_home_yl_yl, "field 'tx_home_yl_yl'", TextView.class);
    target.tx_home_yygh = Utils.findRequiredViewAsType(source, R.id.tx_home_yygh, "field 'tx_home_yygh'", TextView.class);
    target.tx_home_zxwz = Utils.findRequiredViewAsType(source, R.id.tx_home_zxwz, "field 'tx_home_zxwz'", TextView.class);
    // tx_home_goods and tx_home_gdhd are the next two clickable fields.
    view = Utils.findRequiredView(source, R.id.tx_home_goods, "field 'tx_home_goods' and method 'onViewClicked'");
    target.tx_home_goods = Utils.castView(view, R.id.tx_home_goods, "field 'tx_home_goods'", TextView.class);
    txHomeGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_home_gdhd, "field 'tx_home_gdhd' and method 'onViewClicked'");
    target.tx_home_gdhd = Utils.castView(view, R.id.tx_home_gdhd, "field 'tx_home_gdhd'", TextView.class);
    txHomeGdhdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // RecyclerView and LinearLayout fields without listeners; a layout view of another type throws
    // here.
    target.rv_home_service = Utils.findRequiredViewAsType(source, R.id.rv_home_service, "field 'rv_home_service'", RecyclerView.class);
    target.ll_fragmeng_top = Utils.findRequiredViewAsType(source, R.id.ll_fragmeng_top, "field 'll_fragmeng_top'", LinearLayout.class);
    target.home_06 = Utils.findRequiredViewAsType(source, R.id.home_06, "field 'home_06'", LinearLayout.class);
    // home_08 and home_12 are clickable RelativeLayouts, while home_11 between them is bound as a
    // field only.
    view = Utils.findRequiredView(source, R.id.home_08, "field 'home_08' and method 'onViewClicked'");
    target.home_08 = Utils.castView(view, R.id.home_08, "field 'home_08'", RelativeLayout.class);
    home08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.home_11 = Utils.findRequiredViewAsType(source, R.id.home_11, "field 'home_11'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.home_12, "field 'home_12' and method 'onViewClicked'");
    target.home_12 = Utils.castView(view, R.id.home_12, "field 'home_12'", RelativeLayout.class);
    home12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_home_sylm and rv_home_cloudone are the last fields bound.
    target.iv_home_sylm = Utils.findRequiredViewAsType(source, R.id.iv_home_sylm, "field 'iv_home_sylm'", ImageView.class);
    target.rv_home_cloudone = Utils.findRequiredViewAsType(source, R.id.rv_home_cloudone, "field 'rv_home_cloudone'", RecyclerView.class);
    // From here on, ids are bound for clicks only: the view is found and kept but not stored on
    // the fragment, and the error text names only the method.
    view = Utils.findRequiredView(source, R.id.home_05, "method 'onViewClicked'");
    home05View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_03, "method 'onViewClicked'");
    home03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // home_search and home_message follow the same click-only pattern.
    view = Utils.findRequiredView(source, R.id.home_search, "method 'onViewClicked'");
    homeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.home_message, "method 'onViewClicked'");
    homeMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four ll_home_top ids are the last click-only bindings, all routed to the same
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.ll_home_top_01, "method 'onViewClicked'");
    llHomeTop01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_top_02, "method 'onViewClicked'");
    llHomeTop02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_top_03, "method 'onViewClicked'");
    llHomeTop03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_top_04, "method 'onViewClicked'");
    llHomeTop04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Callable at most once; afterwards the fragment's view fields are null and clicks on these
   * views no longer reach it.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that any later call hits the check above.
    this.target = null;

    // Every field set in the constructor is nulled, including the six clickable ones, so the
    // fragment keeps no view references after unbind.
    target.xBanner = null;
    target.xBannermiddle = null;
    target.xBannerbottom = null;
    target.tx_home_gg = null;
    target.listView = null;
    target.rx_home_wm = null;
    target.rx_home_cz = null;
    target.home_address_text = null;
    target.home_address_text2 = null;
    target.rl_home_add_all = null;
    target.tv_home_empty = null;
    target.home002 = null;
    target.tx_home_pt = null;
    target.tx_home_bmsh = null;
    target.tx_home_mswm = null;
    target.tx_home_fw_fw = null;
    target.tx_home_yl_yl = null;
    target.tx_home_yygh = null;
    target.tx_home_zxwz = null;
    target.tx_home_goods = null;
    target.tx_home_gdhd = null;
    target.rv_home_service = null;
    target.ll_fragmeng_top = null;
    target.home_06 = null;
    target.home_08 = null;
    target.home_11 = null;
    target.home_12 = null;
    target.iv_home_sylm = null;
    target.rv_home_cloudone = null;

    // Listeners are removed through the kept views rather than the fragment fields just nulled,
    // which is why all fourteen were stored; this drops each listener's reference to target.
    rlHomeAddAllView.setOnClickListener(null);
    rlHomeAddAllView = null;
    tvHomeEmptyView.setOnClickListener(null);
    tvHomeEmptyView = null;
    txHomeGoodsView.setOnClickListener(null);
    txHomeGoodsView = null;
    txHomeGdhdView.setOnClickListener(null);
    txHomeGdhdView = null;
    home08View.setOnClickListener(null);
    home08View = null;
    home12View.setOnClickListener(null);
    home12View = null;
    home05View.setOnClickListener(null);
    home05View = null;
    home03View.setOnClickListener(null);
    home03View = null;
    homeSearchView.setOnClickListener(null);
    homeSearchView = null;
    homeMessageView.setOnClickListener(null);
    homeMessageView = null;
    llHomeTop01View.setOnClickListener(null);
    llHomeTop01View = null;
    llHomeTop02View.setOnClickListener(null);
    llHomeTop02View = null;
    llHomeTop03View.setOnClickListener(null);
    llHomeTop03View = null;
    // The last kept view is released, leaving this object holding no views.
    llHomeTop04View.setOnClickListener(null);
    llHomeTop04View = null;
  }
}
