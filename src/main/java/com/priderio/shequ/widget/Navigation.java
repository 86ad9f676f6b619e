/*
 * Bottom navigation bar that inflates four menu entries above a ViewPager and keeps the
 * highlighted entry and the shown page in step. A tap on an entry activates it through selectTab
 * and moves the pager to the matching index. Swiping the pager calls selectTab from the
 * page-change listener. Both paths end with one entry activated. init must be called with a
 * fragment manager and fragment list before pages appear, since the adapter is only created there.
 * Page indexes 0 to 3 map to HOME, SERVICE, DARN and MINE in that order.
 */
package com.priderio.shequ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.priderio.shequ.R;

import java.util.List;

public class Navigation extends LinearLayout {
    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private ViewPager viewPager;
    private List<Fragment> mFragmentList;
    private FragmentManager mFragmentManager;

    public Navigation(Context context) {
        this(context, null);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public Navigation(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private TabPagerAdapter mAdapter;

    public Navigation(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // findViewById lookups below search the inflated layout.
        View view = View.inflate(context, R.layout.activity_navigation, this);
        viewPager = view.findViewById(R.id.vp_tab_widget);
        linearLayout1 = view.findViewById(R.id.ll_menu_home_page);
        linearLayout2 = view.findViewById(R.id.ll_menu_nearby);
        linearLayout3 = view.findViewById(R.id.ll_menu_order);
        linearLayout4 = view.findViewById(R.id.ll_menu_mine);
        // Start with the home entry highlighted; no adapter is set yet, so this only changes the
        // menu entries.
        selectTab(MenuTab.HOME);
        linearLayout1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MenuTab.HOME);
                // Index 0 must be the home fragment in the list given to init; the same
                // index-to-tab order is used in onPageSelected.
                viewPager.setCurrentItem(0);
            }
        });
        linearLayout2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MenuTab.SERVICE);
                viewPager.setCurrentItem(1);
            }
        });
        linearLayout3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MenuTab.DARN);
                viewPager.setCurrentItem(2);
            }
        });
        linearLayout4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(MenuTab.MINE);
                viewPager.setCurrentItem(3);
            }
        });
    }

    /**
     * Stores the manager and fragment list, then builds the adapter; the list order decides which
     * fragment each menu entry shows.
     */
    public void init(FragmentManager mFragmentManager, List<Fragment> mFragmentList) {
        this.mFragmentManager = mFragmentManager;
        this.mFragmentList = mFragmentList;

        initViewPager();
    }


    private void initViewPager() {
        mAdapter = new TabPagerAdapter(mFragmentManager, mFragmentList);
        viewPager.setAdapter(mAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions 0 to 3 follow the same order as the click handlers; any other position
                // falls back to HOME, e.g. a fifth fragment at index 4 would highlight the home
                // entry.
                switch (position) {
                    case 0:
                        selectTab(MenuTab.HOME);
                        break;
                    case 1:
                        selectTab(MenuTab.SERVICE);
                        break;
                    case 2:
                        selectTab(MenuTab.DARN);
                        break;
                    case 3:
                        selectTab(MenuTab.MINE);
                        break;
                    default:
                        selectTab(MenuTab.HOME);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public void selectTab(MenuTab tab) {
        // Clearing all four first means only the entry chosen below stays activated.
        unCheckedAll();
        switch (tab) {
            case HOME:
                linearLayout1.setActivated(true);
                break;
            case SERVICE:
                linearLayout2.setActivated(true);
                break;
            case DARN:
                linearLayout3.setActivated(true);
                break;
            case MINE:
                linearLayout4.setActivated(true);
                break;
        }
    }

    private void unCheckedAll() {

        linearLayout1.setActivated(false);

        linearLayout2.setActivated(false);

        linearLayout3.setActivated(false);

        linearLayout4.setActivated(false);
    }

    public enum MenuTab {
        HOME,
        SERVICE,
        DARN,
        MINE
    }
}
