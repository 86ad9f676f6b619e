/*
 * Hosts two child tabs, bracelet and sleep, inside this fragment's frame, using the child fragment
 * manager so the tabs are managed under this fragment. initData wires the two rows, makes the
 * close image finish the host activity, recovers tabs attached under their tags, and simulates a
 * bracelet tap so that tab shows first. Bracelet and Sleep each run one committed transaction:
 * hide every existing tab, clear both rows' selection, select their own row, then add their
 * fragment once or show the cached one.
 */
package com.priderio.shequ.bracelet.ui.fragment.bracelet_health;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.bracelet.ui.fragment.healet_bracelet.BraceletFragment;
import com.priderio.shequ.bracelet.ui.fragment.healet_sleep.SleepFragment;
import com.lv.baselibs.base.BaseFragment;
import com.lv.baselibs.mvp.BasePresenter;

public class BHealthFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.ll_health_bracelet)
    LinearLayout ll_health_bracelet;

    @BindView(R.id.ll_health_sleep)
    LinearLayout ll_health_sleep;

    @BindView(R.id.fr_health_fr)
    FrameLayout fragment_frame;

    @BindView(R.id.iv_health_close)
    ImageView iv_health_close;

    /**
     * Null until added or found by tag; once set, the same instance is shown again rather than
     * recreated.
     */
    BraceletFragment braceletFragment;
    SleepFragment sleepFragment;
    private FragmentTransaction fragmentTransaction;
    private FragmentManager mfragmentManger;

    /**
     * The string argument is ignored, so both constructors build the same empty fragment.
     */
    public BHealthFragment(String s) {
    }

    public BHealthFragment() {
    }

    @Override
    protected void initView() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bhealth;
    }

    @Override
    protected BasePresenter createPresenter() {
        // No presenter is created for this fragment.
        return null;
    }

    @Override
    protected void initData() {
        ll_health_bracelet.setOnClickListener(this);
        ll_health_sleep.setOnClickListener(this);

        iv_health_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the whole activity holding this fragment, not just this tab.
                getActivity().finish();
            }
        });
        // Transactions go through this fragment's child manager. This must be assigned before
        // performClick below, which calls Bracelet() at once.
        mfragmentManger = getChildFragmentManager();
        // Reuses tabs already attached under "Bracelet" or "Sleep", for example after recreation,
        // so a later switch shows them rather than adding a duplicate under the same tag.
        braceletFragment = (BraceletFragment) mfragmentManger.findFragmentByTag("Bracelet");
        sleepFragment = (SleepFragment) mfragmentManger.findFragmentByTag("Sleep");
        ll_health_bracelet.performClick();
    }

    @Override
    public void showError(String msg) {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected boolean useEventBus() {
        return false;
    }


    @Override
    public void onClick(View view) {
        // Ids other than the two rows are ignored.
        switch (view.getId()) {
            case R.id.ll_health_bracelet:
                Bracelet();
                break;
            case R.id.ll_health_sleep:
                Sleep();
                break;
        }
    }

    /**
     * Skips a tab that was never opened, since its field is still null.
     */
    private void hideAllFragment(FragmentTransaction transaction) {
        if (braceletFragment != null) {
            transaction.hide(braceletFragment);
        }

        if (sleepFragment != null) {
            transaction.hide(sleepFragment);
        }
    }

    private void setAllFalse() {
        ll_health_bracelet.setSelected(false);
        ll_health_sleep.setSelected(false);
    }

    public void Bracelet() {
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_health_bracelet.setSelected(true);
        // On the first call the fragment is null, so it is added into fr_health_fr under tag
        // "Bracelet", the same tag initData looks up; later calls only show it.
        if (braceletFragment == null) {
            braceletFragment = new BraceletFragment("Bracelet");
            fragmentTransaction.add(R.id.fr_health_fr, braceletFragment, "Bracelet");

        } else {
            fragmentTransaction.show(braceletFragment);
        }
        fragmentTransaction.commit();
    }

    public void Sleep() {
        fragmentTransaction = mfragmentManger.beginTransaction();
        hideAllFragment(fragmentTransaction);
        setAllFalse();
        ll_health_sleep.setSelected(true);
        if (sleepFragment == null) {
            sleepFragment = new SleepFragment("Sleep");
            fragmentTransaction.add(R.id.fr_health_fr, sleepFragment, "Sleep");

        } else {
            fragmentTransaction.show(sleepFragment);
        }
        fragmentTransaction.commit();
    }

}
