/*
 * Shows two four-column grids of types and lets the user pick one entry across both, then returns
 * it to the calling screen. initListener asks the presenter for the types, and the presenter
 * answers through DateListWgy and DateListWy. Each of those builds its grid and a click handler.
 * Both handlers write the shared type_id and type_name fields and clear the other grid's
 * highlight, so only the last tap counts. Confirm sends those two fields back as the result; the
 * close icon and the outer layout finish without setting one.
 */
package com.priderio.shequ.ui.activity.newstype;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.NewsTypeGridAdapter;
import com.priderio.shequ.adapter.NewsTypePropertyAdapter;
import com.priderio.shequ.bean.NewsTypeBean;
import com.priderio.shequ.widget.AndroidBug5497Workaround;
import com.lv.baselibs.app.BaseApplication;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

public class NewsTypeActivity extends BaseMvpActivity<NewsTypePresenter> implements NewsTypeContract.View, View.OnClickListener {
    @BindView(R.id.rl_news_type_rl)
    RelativeLayout rl_news_type_rl;
    @BindView(R.id.iv_news_type_close)
    ImageView iv_news_type_close;
    @BindView(R.id.tv_news_type_confirm)
    TextView tv_news_type_confirm;
    @BindView(R.id.rv_news_type_grid)
    RecyclerView rv_news_type_grid;
    @BindView(R.id.rv_news_type_property)
    RecyclerView rv_news_type_property;
    /**
     * Either adapter stays null until its list arrives, so each click handler checks the other
     * before clearing it.
     */
    private NewsTypeGridAdapter gridAdapter;
    private NewsTypePropertyAdapter propertyAdapter;

    /**
     * Passed to setResult instead of a standard result code, so the caller has to test for this
     * same value.
     */
    private int APPROVAL_RESULT_CODE_TYPE = 0x241;

    /**
     * Current pick. It holds the first Wgy entry once that list loads, and keeps its initial value
     * if nothing is ever loaded or tapped.
     */
    private String type_name = "";
    private String type_id = "";

    @Override
    public void showError(String msg) {

    }

    @Override
    protected NewsTypePresenter createPresenter() {
        return new NewsTypePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_type;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initListener() {

        //修复键盘弹出界面错乱
        AndroidBug5497Workaround.assistActivity(this);


        // Asynchronous; the grids are filled later from DateListWgy and DateListWy.
        mPresenter.getTypes();

        iv_news_type_close.setOnClickListener(this);
        rl_news_type_rl.setOnClickListener(this);
        tv_news_type_confirm.setOnClickListener(this);

    }

    @Override
    protected void initData() {


    }


    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_news_type_close:
                this.finish();
                break;
            // Tapping the surrounding layout dismisses the screen like the close icon, with no
            // result.
            case R.id.rl_news_type_rl:
                this.finish();
                break;
            case R.id.tv_news_type_confirm:
                Intent intent = new Intent();
                intent.putExtra("TypeName", type_name);
                intent.putExtra("type_id", type_id);
                // Confirming without a tap returns the preselected first Wgy entry.
                setResult(APPROVAL_RESULT_CODE_TYPE, intent);
                this.finish();
                break;
        }
    }

    @Override
    public void DateListWgy(List<NewsTypeBean.WgyBean> list) {

        if (list != null) {
            if (!list.isEmpty()) {
                // Preselect the first entry so confirm has a value without a tap; for an empty
                // list the fields keep whatever they held.
                type_id = String.valueOf(list.get(0).getId());
                type_name = list.get(0).getName();
            }
            gridAdapter = new NewsTypeGridAdapter(list, BaseApplication.getContext());
            gridAdapter.setSelection(0);
            rv_news_type_grid.setLayoutManager(new GridLayoutManager(this, 4));
            rv_news_type_grid.setAdapter(gridAdapter);
            gridAdapter.setOnItemClickListener(new NewsTypeGridAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, int id, String name) {
                    type_id = String.valueOf(id);
                    type_name = name;
                    if (propertyAdapter != null) {
                        // -1 clears the highlight in the other grid, so only one item across both
                        // grids appears selected.
                        propertyAdapter.setSelection(-1);
                        propertyAdapter.notifyDataSetChanged();
                    }
                    gridAdapter.setSelection(position);
                    gridAdapter.notifyDataSetChanged();

                }
            });
        }
    }

    @Override
    public void DateListWy(List<NewsTypeBean.WyBean> list) {

        if (list != null) {
            propertyAdapter = new NewsTypePropertyAdapter(list, BaseApplication.getContext());
            // Starts with nothing selected because the first Wgy entry is the default pick.
            propertyAdapter.setSelection(-1);
            rv_news_type_property.setLayoutManager(new GridLayoutManager(this, 4));
            rv_news_type_property.setAdapter(propertyAdapter);
            propertyAdapter.setOnItemClickListener(new NewsTypePropertyAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position, int id, String name) {
                    type_id = String.valueOf(id);
                    type_name = name;
                    if (gridAdapter != null) {
                        gridAdapter.setSelection(-1);
                        gridAdapter.notifyDataSetChanged();
                    }
                    propertyAdapter.setSelection(position);
                    propertyAdapter.notifyDataSetChanged();
                }
            });
        }
    }
}
