/*
 * Shows community events in two linked horizontal lists once the presenter has fetched them: a
 * card list sized by CardScaleHelper and a cover-flow gallery laid out by GalleryLayoutManager
 * with a scaling transformer. Scrolling or selecting in one list moves the other to the same
 * position. Tapping a card opens an HTML page for that position. The title bar's right-hand area
 * opens the user's own events when a token is stored, and the login screen otherwise. The count of
 * the user's events returned by the presenter is shown next to it.
 */
package com.priderio.shequ.ui.activity.communityevents;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.priderio.shequ.MyApp;
import com.priderio.shequ.R;
import com.priderio.shequ.adapter.CommunityEventsAdapter;
import com.priderio.shequ.adapter.CommunityTwoAdapter;
import com.priderio.shequ.bean.CommunityEventsBean;
import com.priderio.shequ.ui.activity.communityevents.coverflow.CardScaleHelper;
import com.priderio.shequ.ui.activity.communityevents.coverflow.GalleryLayoutManager;
import com.priderio.shequ.ui.activity.communityevents.coverflow.ScaleTransformer;
import com.priderio.shequ.ui.activity.h5.HtmlActivity;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.myexercise.MyExerciseActivity;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

public class CommunityEventsActivity extends BaseMvpActivity<CommunityEventsPresenter> implements CommunityEventsContract.View {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.iv_right_community)
    ImageView iv_right;
    @BindView(R.id.tv_right_commun)
    TextView tv_right_commun;
    @BindView(R.id.tv_right_commun_id)
    TextView tv_right_commun_id;
    @BindView(R.id.ll_right)
    LinearLayout ll_right;

    @BindView(R.id.rv_community_one)
    RecyclerView rv_community_one;
    @BindView(R.id.recycler_coverflow)
    RecyclerView recycler_coverflow;

    @Override
    protected CommunityEventsPresenter createPresenter() {
        return new CommunityEventsPresenter();
    }

    @Override
    protected void initListener() {
        // Starts the events request with type 1; on success the presenter calls DateList and mun.
        // initList then resets the model's list to an empty ArrayList and passes it to initList,
        // which does nothing with it.
        mPresenter.getUserName(1);



        mPresenter.initList();
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_communityevents;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.color_fff76e));
        setTitle(getResources().getString(R.string.community_name));
        tv_right_commun.setVisibility(View.VISIBLE);
        tv_right_commun_id.setVisibility(View.VISIBLE);
        tv_right_commun.setText(R.string.commun_join);
        iv_right.setImageResource(R.mipmap.activity_icon_top_layers);
        iv_right.setVisibility(View.VISIBLE);
        ll_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty token counts as logged out.
                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                    Intent intent = new Intent(CommunityEventsActivity.this, MyExerciseActivity.class);
                    startActivity(intent);
                } else {
                    startActivity(LoginSecActivity.class);
                }
            }
        });
    }


    @Override
    public void showError(String text) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void initList(List<CommunityEventsBean.DataBean> data) {

    }

    /**
     * Builds both lists from the same data list. Each call creates new adapters and helpers and
     * adds one more scroll listener to rv_community_one. A null list leaves the screen unchanged.
     */
    @Override
    public void DateList(List<CommunityEventsBean.DataBean> data) {
        if (data!=null) {

            final LinearLayoutManager layoutManager = new LinearLayoutManager(CommunityEventsActivity.this, LinearLayoutManager.HORIZONTAL, false);

            rv_community_one.setLayoutManager(layoutManager);
            CommunityEventsAdapter adapter = new CommunityEventsAdapter(CommunityEventsActivity.this, data);
            rv_community_one.setAdapter(adapter);

            CardScaleHelper mCardScaleHelper = new CardScaleHelper();
            // The card helper starts at item 0, which matches the gallery attached at position 0
            // below.
            mCardScaleHelper.setCurrentItemPos(0);
            mCardScaleHelper.attachToRecyclerView(rv_community_one);

            rv_community_one.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE. Once the card list stops, the
                    // gallery moves to the last fully visible card; for example, with card 3 only
                    // partly shown and card 4 fully shown, it goes to 4. A value of -1 means no
                    // card is fully visible, so nothing moves.
                    if (newState == 0) {

                        int lastPosition = layoutManager.findLastCompletelyVisibleItemPosition();

                        if (lastPosition != -1) {
                            recycler_coverflow.smoothScrollToPosition(lastPosition);
                        }
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
            adapter.setOnItemClickListener(new CommunityEventsAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    // The item's list position, not a value from its data, is appended as the
                    // activity id, so the first card opens activity_id 0.
                    Intent intent_wel=new Intent(MyApp.getContext(),HtmlActivity.class);
                    intent_wel.putExtra("htmlactivity", "https://events.example/#/pages/activity/stepOne?activity_id="+position);
                    startActivity(intent_wel);
                }
            });

            GalleryLayoutManager mGalleryLayoutManager = new GalleryLayoutManager(RecyclerView.HORIZONTAL);
            mGalleryLayoutManager.attach(recycler_coverflow, 0);
            mGalleryLayoutManager.setItemTransformer(new ScaleTransformer());

            // Declares that adapter changes do not change the gallery's own size.
            recycler_coverflow.setHasFixedSize(true);
            CommunityTwoAdapter mCoverFlowAdapter = new CommunityTwoAdapter(CommunityEventsActivity.this, data);
            recycler_coverflow.setAdapter(mCoverFlowAdapter);

            // Gallery selections and gallery taps both move the card list to the same index,
            // mirroring the idle listener above.
            mGalleryLayoutManager.setOnItemSelectedListener(new GalleryLayoutManager.OnItemSelectedListener() {
                @Override
                public void onItemSelected(RecyclerView recyclerView, View item, int position) {
                    rv_community_one.smoothScrollToPosition(position);
                }

            });

            mCoverFlowAdapter.setOnItemClickListener(new CommunityTwoAdapter.OnItemClickListener() {
                @Override
                public void onClick(int position) {
                    rv_community_one.smoothScrollToPosition(position);
                }
            });
        }
    }

    /**
     * Receives the user's event count, taken from the response's my_activity_count, and shows it
     * as plain digits, e.g. 3 becomes "3".
     */
    @Override
    public void mun(int mun) {
        tv_right_commun_id.setText(String.valueOf(mun));
    }
}
