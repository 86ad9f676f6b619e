/*
 * Shows a page whose title and HTML body arrive as intent extras. getIntent stores the title and
 * agreement strings. initView picks a header image by matching the title against three string
 * resources. initData sets the title and renders the HTML in the WebView.
 */
package com.priderio.shequ.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.BindView;

import com.priderio.shequ.R;
import com.lv.baselibs.base.BaseActivity;

@SuppressLint("NonConstantResourceId")
public class WebActivity extends BaseActivity {

    @BindView(R.id.wv_view)
    WebView webView;
    @BindView(R.id.iv_head_img)
    ImageView iv_head_img;
    private String title;
    private String agreement;

    @SuppressLint("WrongConstant")
    @Override
    protected void getIntent(Intent intent) {
        title = intent.getStringExtra("title");
        agreement = intent.getStringExtra("agreement");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initListener() {

    }

    @Override
    protected void initView() {
        setTopUI(-1);

        if(!TextUtils.isEmpty(title)) {
            // Titles are compared with the resource strings of the current locale. A title that
            // matches none of them leaves the header image as the layout sets it.
            if(title.equals(getResources().getString(R.string.agreement))) {
                iv_head_img.setImageResource(R.mipmap.usage_agreement_img);
            } else if(title.equals(getResources().getString(R.string.privacy_policy_info))) {
                iv_head_img.setImageResource(R.mipmap.privacy_policy_img);
            } else if(title.equals(getResources().getString(R.string.about_sqgf))) {
                iv_head_img.setImageResource(R.mipmap.community_norms_img);
            }
        }
    }

    @Override
    protected void initData() {
        setTitle(title);
        if(!TextUtils.isEmpty(agreement)) {
            // With no base URL, the string is rendered as a self-contained HTML document. A null
            // or empty agreement leaves the WebView blank.
            webView.loadDataWithBaseURL(null, agreement, "text/html", "utf-8", null);
        }
    }

}
