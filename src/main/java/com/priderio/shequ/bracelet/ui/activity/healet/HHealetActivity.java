/*
 * Shows one of three period tabs (week, month, year) in a single frame container and switches
 * between them by hiding and showing fragments rather than replacing them. initData wires the
 * three tab rows to onClick, recovers any fragments already attached under their tags, then
 * simulates a week tap so the week tab is selected and visible at start. Each switch method runs
 * one transaction: it hides every known fragment, clears all tab selection and marks its own row,
 * then adds its fragment on first use or shows the kept instance.
 */
package com.priderio.shequ.bracelet.ui.activity.healet;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.ui.fragment.month.MonthFragment;
import com.priderio.shequ.bracelet.ui.fragment.week.WeekFragment;
import com.priderio.shequ.bracelet.ui.fragment.year.YearFragment;
import com.lv.baselibs.base.BaseActivity;

public class HHealetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_hhealth_month)
    LinearLayout ll_hhealth_month;
    @BindView(R.id.ll_hhealth_week)
    LinearLayout ll_hhealth_week;
    @BindView(R.id.iv_hhelat_download)
    ImageView iv_hhelat_download;

    /**
     * Cached tab fragments: null until first added or found by tag, then reused so a tab keeps its
     * state across switches.
     */
    WeekFragment weekFragment;
    MonthFragment monthFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager mfragmentManger;
    @BindView(R.id.ll_hhealth_year)
    LinearLayout ll_hhealth_year;
    YearFragment yearFragment;

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        ll_hhealth_week.setOnClickListener(this);
        ll_hhealth_month.setOnClickListener(this);
        ll_hhealth_year.setOnClickListener(this);
        mfragmentManger = getSupportFragmentManager();
        // Picks up fragments already attached under these tags, for example after the activity is
        // recreated, so the switch methods show them instead of adding a second copy under the
        // same tag; this must run before performClick, which reads these fields.
        weekFragment = (WeekFragment) mfragmentManger.findFragmentByTag("Week");
        monthFragment = (MonthFragment) mfragmentManger.findFragmentByTag("Month");
        yearFragment = (YearFragment) mfragmentManger.findFragmentByTag("Year");
        // Fires onClick for the week row, which calls Week(); mfragmentManger is already assigned
        // at this point, so the first transaction can begin.
        ll_hhealth_week.performClick();
        // Tapping this image closes the activity.
        iv_hhelat_download.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HHealetActivity.this.finish();
            }
        });
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hhelat;
    }

    @Override
    public void onClick(View view) {
        // Views with any other id fall through and do nothing.
        switch (view.getId()) {
            case R.id.ll_hhealth_month:
                Month();
                break;
            case R.id.ll_hhealth_week:
                Week();
                break;
            case R.id.ll_hhealth_year:
                Year();
                break;
        }
    }

    /**
     * Hides only fragments that exist; a tab never opened is still null and is skipped.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (weekFragment != null) {
            transaction.hide(weekFragment);
        }
        if (monthFragment != null) {
            transaction.hide(monthFragment);
        }

        if (yearFragment != null) {
            transaction.hide(yearFragment);
        }
    }

    private void setAllFalse() {
        ll_hhealth_week.setSelected(false);
        ll_hhealth_month.setSelected(false);
        ll_hhealth_year.setSelected(false);
    }

    /**
     * On the first call weekFragment is null, so it is created and added to the frame under tag
     * "Week"; a later call made after Month() finds it set and only shows it, while the month
     * fragment is hidden in the same transaction.
     */
    public void Week() {
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_hhealth_week.setSelected(true);
        if (weekFragment == null) {
            weekFragment = new WeekFragment("Week");
            fragmentTransaction.add(R.id.fr_hhealth_fr, weekFragment, "Week");
        } else {
            fragmentTransaction.show(weekFragment);
        }
        fragmentTransaction.commit();
    }

    public void Month() {
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_hhealth_month.setSelected(true);
        if (monthFragment == null) {
            monthFragment = new MonthFragment("Month");
            fragmentTransaction.add(R.id.fr_hhealth_fr, monthFragment, "Month");
        } else {
            fragmentTransaction.show(monthFragment);
        }
        fragmentTransaction.commit();
    }

    public void Year() {
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_hhealth_year.setSelected(true);
        if (yearFragment == null) {
            yearFragment = new YearFragment("Year");
            fragmentTransaction.add(R.id.fr_hhealth_fr, yearFragment, "Year");
        } else {
            fragmentTransaction.show(yearFragment);
        }
        fragmentTransaction.commit();
    }

}
