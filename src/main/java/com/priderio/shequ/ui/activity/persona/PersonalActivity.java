/*
 * Shows a searchable, pageable list for one category. The category id and title come from the
 * launching intent, and every request goes through the presenter with that id, a search key and a
 * page number. Results come back through DateListPersonal into the adapter that initPersonalList
 * builds, so that adapter must exist before any response, refresh or search edit reaches it.
 * Pull-to-refresh, load-more and typing in the search box each reset or advance page and key
 * before asking for data, and tapping a row opens SeedSayActivity.
 */
package com.priderio.shequ.ui.activity.persona;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.priderio.shequ.adapter.PersonalAdapter;
import com.priderio.shequ.bean.PersonalBean;
import com.priderio.shequ.ui.activity.seedsay.SeedSayActivity;
import com.lv.baselibs.base.BaseMvpActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.List;

public class PersonalActivity extends BaseMvpActivity<PersonalPresenter> implements PersonalContract.View {
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.rv_personal)
    RecyclerView recyclerView;
    @BindView(R.id.et_personal)
    EditText et_personal;
    @BindView(R.id.refreshLayout_month)
    SmartRefreshLayout refreshLayout_month;
    private PersonalAdapter adapter;
    /**
     * Page number sent with the next request. It starts at 1, is reset to 1 by refresh and by each
     * search edit, and is raised by one on each load-more.
     */
    private int page = 1;
    /** The search key of the list shown, which load-more keeps. */
    private String key = "";
    /**
     * Category id read from the "category" extra. It stays null when the extra is absent, which
     * turns off loading, refresh, load-more and search. When set it must be a decimal integer
     * string, since every request parses it with Integer.parseInt.
     */
    private String id = "";
    private String name = "";

    @Override
    protected void getIntent(Intent intent) {
        if (intent != null) {
            // getStringExtra returns null for a missing extra, so the null checks on id and name
            // below depend on these assignments.
            id = intent.getStringExtra("category");
            name = intent.getStringExtra("name");
        }
    }

    @Override
    protected void initListener() {
        if (id != null) {
            // Requests page 1 with an empty key, then has the presenter build the list; both steps
            // rely on id having been read from the intent first.
            mPresenter.getPersonal(Integer.parseInt(id), "", page);
            mPresenter.initList();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        if (name != null) {
            setTitle(name);
        }
        if (id != null) {
            //上下拉
            refreshLayout_month.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore(RefreshLayout layout) {
                    // Load-more keeps the current key so the next page belongs to the same search.
                    // For example, after typing "ab" and then two load-mores, the requests are
                    // page 1, 2 and 3, all with key "ab".
                    page++;
                    mPresenter.getPersonal(Integer.parseInt(id), key, page);
                    // finishLoadMore is called right after the request is sent, not when its
                    // response arrives.
                    layout.finishLoadMore(true);//完成加载并成功
                }
            });
            refreshLayout_month.setOnRefreshListener(new OnRefreshListener() {
                @Override
                public void onRefresh(RefreshLayout layout) {
                    // Refresh drops the search key and starts over at page 1. adapter.refresh is
                    // called here, so the adapter from initPersonalList must already exist.
                    page = 1;
                    key = "";
                    mPresenter.getPersonal(Integer.parseInt(id), "", page);
                    adapter.refresh();
                    layout.finishRefresh(true);
                }
            });
            //输入框
            et_personal.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each edit sends a page-1 request with the current text as key. The page
                    // field is reset to 1.
                    page = 1;
                    key = String.valueOf(s);
                    // Because key is stored just above, a later load-more continues this search
                    // and not the unfiltered list.
                    mPresenter.getPersonal(Integer.parseInt(id), key, 1);
                    adapter.refresh();
                }
            });
        }
    }

    @Override
    protected PersonalPresenter createPresenter() {
        return new PersonalPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal;
    }

    @Override
    public void DateListPersonal(List<PersonalBean.DataBean> listData) {
        // Hands the model's current list to the adapter. The adapter is null until
        // initPersonalList has run with a non-null list.
        adapter.setDataResource(listData);
    }

    @Override
    public void initPersonalList(List<PersonalBean.DataBean> list) {
        // With a null list, no adapter, layout manager or click listener is set up.
        if (list != null) {
            adapter = new PersonalAdapter(list, PersonalActivity.this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(PersonalActivity.this);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            adapter.setOnItemClickListener(new PersonalAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The clicked position is turned into the string sent as the "id" extra. This
                    // local variable shadows the category id field.
                    String id = String.valueOf(position);
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    startActivity(SeedSayActivity.class, bundle);
                }
            });
        }
    }
}
