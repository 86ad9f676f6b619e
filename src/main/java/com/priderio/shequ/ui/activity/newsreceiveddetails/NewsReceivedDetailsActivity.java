/*
 * Shows one received report's details and lets the user cancel it while it is pending. getIntent
 * stores the "id" extra, initData parses it and asks the presenter to load that report, and the
 * presenter calls back into DateListDetails to fill the views. The cancel button opens a
 * confirmation dialog whose positive button asks the presenter to cancel the same id; success then
 * sets a result code and closes the screen. initData depends on getIntent having already set the
 * id field.
 */
package com.priderio.shequ.ui.activity.newsreceiveddetails;

import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.priderio.shequ.R;
import com.priderio.shequ.adapter.NewsReceivedManageAdapter;
import com.priderio.shequ.bean.NewsReceivedDetailsBean;
import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.List;

/**
 * 消息接收详情
 */
public class NewsReceivedDetailsActivity extends BaseMvpActivity<NewsReceivedDetailsPresenter> implements NewsReceivedDetailsContract.View, View.OnClickListener {

    @BindView(R.id.titlebar)
    RelativeLayout titlebar;//返回头
    @BindView(R.id.iv_news_received_details_img)
    ImageView iv_news_received_details_img;//状态图
    @BindView(R.id.tv_news_received_details_title)
    TextView tv_news_received_details_title;//状态标题
    /**
     * DateListDetails makes this panel visible only for status 1 and never hides it, so for other
     * statuses it keeps the visibility set in the layout.
     */
    @BindView(R.id.ll_news_received_details_headler)
    LinearLayout ll_news_received_details_headler;//管理者处理后的意见
    @BindView(R.id.tv_news_received_details_headler)
    TextView tv_news_received_details_headler;//管理者意见文本
    @BindView(R.id.tv_news_received_details_name)
    TextView tv_news_received_details_name;//标题
    @BindView(R.id.tv_news_received_details_address)
    TextView tv_news_received_details_address;//地址
    @BindView(R.id.tv_news_received_details_type)
    TextView tv_news_received_details_type;//报修类别
    @BindView(R.id.tv_news_received_details_time)
    TextView tv_news_received_details_time;//期望维修时间
    @BindView(R.id.tv_news_received_details_content)
    TextView tv_news_received_details_content;//详细说明
    @BindView(R.id.rv_news_received_details_img)
    RecyclerView rv_news_received_details_img;//数据图
    @BindView(R.id.tv_news_received_details_workorder)
    TextView tv_news_received_details_workorder;//工单编号
    @BindView(R.id.tv_news_received_details_news_time)
    TextView tv_news_received_details_news_time;//提交时间
    /**
     * DateListDetails makes it visible only for status 0, the state in which the report can still
     * be cancelled.
     */
    @BindView(R.id.bt_news_received_details_but)
    Button bt_news_received_details_but;//撤销按钮
    /**
     * Replaced by a new adapter each time DateListDetails receives a non-null image list.
     */
    private NewsReceivedManageAdapter adapter;

    /**
     * Report id as a decimal string; it starts empty and becomes null if the intent has no "id"
     * extra, since getStringExtra returns null then.
     */
    private String id = "";

    /**
     * Result code passed to setResult by success just before the activity finishes.
     */
    private static final int PLAN_DETAILS_CODE = 573;

    @Override
    protected void initView() {

    }

    @Override
    protected void getIntent(Intent intent) {
        // A null intent leaves id as the empty string rather than null.
        if (intent != null) {
            id = intent.getStringExtra("id");
        }
    }

    @Override
    protected void initListener() {
        bt_news_received_details_but.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.news_received_details_title));
        // Only null is skipped; Integer.parseInt throws NumberFormatException for "" (the value
        // left when the intent was null) or any non-numeric id, e.g. "12a".
        if (id != null) {
            mPresenter.getDetails(Integer.parseInt(id));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_received_details;
    }

    @Override
    protected NewsReceivedDetailsPresenter createPresenter() {
        return new NewsReceivedDetailsPresenter();
    }

    @Override
    public void showError(String msg) {
    }

    /**
     * The cancel button is the only view registered with this listener, so other ids are ignored.
     */
    @Override
    public void onClick(View view) {
        int id1 = view.getId();
        if (id1 == R.id.bt_news_received_details_but) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("取消");
            builder.setMessage("您确定要取消?");
            // Parses the id field again and asks the presenter to cancel the report whose details
            // are shown; the screen closes only when the presenter reports success.
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface arg0, int arg1) {
                    mPresenter.getCancelReport(Integer.parseInt(id));
                }
            });
            // Has no action of its own; the dialog closes on any button press, so dismissing
            // leaves the report unchanged.
            builder.setNegativeButton("关闭", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {

                }
            });
            builder.show();

        }
    }

    /**
     * Nothing is drawn when the bean or its status is null. Status 0 shows the pending image and
     * title and reveals the cancel button; 1 shows the handled image and the opinion panel; 2
     * shows the cancelled image. Any other status leaves the image, title and button as the layout
     * set them.
     */
    @Override
    public void DateListDetails(NewsReceivedDetailsBean newsReceivedDetailsBean) {
        if (newsReceivedDetailsBean != null && newsReceivedDetailsBean.getStatus() != null) {
            int aBoolean = newsReceivedDetailsBean.getStatus();
            if (aBoolean == 0) {
                Glide.with(this).load(R.mipmap.ticket_status_pending).into(iv_news_received_details_img);//待处理
                tv_news_received_details_title.setText("待处理");
                bt_news_received_details_but.setVisibility(View.VISIBLE);
            } else if (aBoolean == 1) {
                Glide.with(this).load(R.mipmap.ticket_status_processing).into(iv_news_received_details_img);//已处理
                tv_news_received_details_title.setText("已处理");
                // The panel is shown even when the opinion is empty, and its text is then left as
                // in the layout.
                ll_news_received_details_headler.setVisibility(View.VISIBLE);
                String opinion = newsReceivedDetailsBean.getOpinion();//意见
                if (!TextUtils.isEmpty(opinion)) {
                    tv_news_received_details_headler.setText(opinion);
                }

            }else if(aBoolean==2){
                 Glide.with(this).load(R.mipmap.ticket_status_cancelled).into(iv_news_received_details_img);//已取消
                tv_news_received_details_title.setText("已取消");
            }

            // Each field below is written only when its value is present, so a missing value keeps
            // the text already in the view.
            if (newsReceivedDetailsBean.getName() != null) {
                tv_news_received_details_name.setText(newsReceivedDetailsBean.getName());
            }
            String address = newsReceivedDetailsBean.getThing_address();
            if (!TextUtils.isEmpty(address)) {
                tv_news_received_details_address.setText(address);
            }
            if (newsReceivedDetailsBean.getBelongCategory() != null) {
                tv_news_received_details_type.setText(newsReceivedDetailsBean.getBelongCategory().getName());
            }
            String service_time = newsReceivedDetailsBean.getService_time();
            if (!TextUtils.isEmpty(service_time)) {
                tv_news_received_details_time.setText(service_time);
            }
            String content = newsReceivedDetailsBean.getReason();//说明
            if (!TextUtils.isEmpty(content)) {
                tv_news_received_details_content.setText(content);
            }

            // Images go into a 3-column grid, so e.g. 5 images fill one row of 3 and a second row
            // of 2.
            if (newsReceivedDetailsBean.getImages() != null) {
                adapter = new NewsReceivedManageAdapter(this, newsReceivedDetailsBean.getImages());

                rv_news_received_details_img.setLayoutManager(new GridLayoutManager(this, 3));
                rv_news_received_details_img.setAdapter(adapter);
                adapter.setOnItemClickListener(new NewsReceivedManageAdapter.OnItemClickListener() {
                    @Override
                    public void onClick(View view, int position, String item, List<String> list) {
                        // The viewer opens on the tapped position within the full list, so the
                        // user can swipe to the other images; an empty or null list opens nothing.
                        if(list!=null&&list.size()!=0){
                            ImageViewer.load(list)
                                    .selection(position)
                                    .indicator(true)
                                    .imageLoader(new GlideImageLoader())
                                    .theme(R.style.ImageViewerTheme)
                                    .orientation(1)
                                    .start(NewsReceivedDetailsActivity.this, view);
                        }

                    }
                });
            }

            String order_no = newsReceivedDetailsBean.getOrder_no();
            if (!TextUtils.isEmpty(order_no)) {
                tv_news_received_details_workorder.setText(order_no);
            }
            String create_time = newsReceivedDetailsBean.getCreate_time();
            if (!TextUtils.isEmpty(create_time)) {
                tv_news_received_details_news_time.setText(create_time);
            }
        }
    }

    /**
     * Called by the presenter only after a cancel response with non-null data.
     */
    @Override
    public void success() {
        setResult(PLAN_DETAILS_CODE);
        finish();
    }
}
