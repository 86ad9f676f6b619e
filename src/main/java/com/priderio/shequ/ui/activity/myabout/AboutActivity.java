/*
 * Shows the About screen: a title bar, the installed version name, and four rows that each start a
 * presenter request. Three rows load a document whose text comes back through toWebActivity and
 * opens WebActivity. The fourth runs a version check, which may call showUpdateDialog to download
 * a newer package. The download task is kept in a field so it can be cancelled when the screen is
 * destroyed.
 */
package com.priderio.shequ.ui.activity.myabout;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.callback.CustomVersionDialogListener;
import com.priderio.shequ.R;
import com.priderio.shequ.ui.activity.WebActivity;
import com.priderio.shequ.widget.BaseDialog;
import com.lv.baselibs.base.BaseMvpActivity;

public class AboutActivity extends BaseMvpActivity<AboutPresenter> implements AboutContract.View , View.OnClickListener{
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.li_about_xs)
    LinearLayout xs;
    @BindView(R.id.li_about_gf)
    LinearLayout gf;
    @BindView(R.id.li_about_xy)
    LinearLayout xy;
    @BindView(R.id.li_about_bb)
    LinearLayout bb;
    @BindView(R.id.tx_about)
    TextView textView;
    private DownloadBuilder builder;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    protected AboutPresenter createPresenter() {
        return new AboutPresenter();
    }

    @Override
    protected void getIntent(Intent getIntent) {

    }

    @Override
    protected void initListener() {
        // All four rows share onClick, which dispatches on the clicked view's ID.
        gf.setOnClickListener(this::onClick);
        xy.setOnClickListener(this::onClick);
        xs.setOnClickListener(this::onClick);
        bb.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View view) {
        // xs calls getPrivacyPolicy, gf calls getGuiFan, xy calls getAgreement and bb calls
        // checkVersion. Clicks from any other ID are ignored.
        switch (view.getId()){
            case R.id.li_about_xs:
                mPresenter.getPrivacyPolicy();
                break;
            case R.id.li_about_gf:
                mPresenter.getGuiFan();
                break;
            case R.id.li_about_xy:
                mPresenter.getAgreement();
                break;
            case R.id.li_about_bb:
                mPresenter.checkVersion();
                break;
        }
    }

    @Override
    protected void initData() {

        titlebar.setBackgroundColor(getResources().getColor(R.color.main_color));
        setTitle(getResources().getString(R.string.my_gy));
        // Appends either the versionName or the fallback text from getVersion to the label prefix.
        textView.setText("版本号" + getVersion());

    }
    //获取当前版本版本号
    public String getVersion() {
        // Reads versionName from this package's own PackageInfo. On any exception it logs the
        // error and returns a fixed message, so initData still has text to show.
        try {
            PackageManager manager = this.getPackageManager();
            PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);
            String version = info.versionName;
            return version;
        } catch (Exception e) {
            e.printStackTrace();
            return "无法获取到版本号";
        }
    }
    @Override
    protected void initView() {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void toWebActivity(String title, String webString) {
        // All three documents use the keys "title" and "agreement", with the web text under
        // "agreement", so WebActivity has to read those keys.
        Bundle bundle = new Bundle();
        bundle.putString("title",title);
        bundle.putString("agreement",webString);
        startActivity(WebActivity.class,bundle);
    }

    @Override
    public void VersionCode(String s) {

    }

    @Override
    public void showUpdateDialog(String url, String content, String app_version) {

        // An empty or null URL shows nothing; no task is created and builder stays null.
        if (!TextUtils.isEmpty(url)){
            builder = AllenVersionChecker
                    .getInstance()
                    .downloadOnly(
                            UIData.create().setDownloadUrl(url)
                    );
            // Replaces the library's default dialog with the app's layout. It shows app_version
            // after a "V" prefix, so "2.1" becomes "V2.1", with the content text below it.
            builder.setCustomVersionDialogListener(new CustomVersionDialogListener() {
                @Override
                public Dialog getCustomVersionDialog(Context context,UIData versionBundle) {
                    BaseDialog baseDialog = new BaseDialog(context, R.style.BaseDialog, R.layout.dialog_check_version);
                    TextView tv_code = baseDialog.findViewById(R.id.tv_dia_check_version_code);
                    TextView tv_content = baseDialog.findViewById(R.id.tv_dia_check_version_info);
                    tv_code.setText("V"+app_version);
                    tv_content.setText(content);

                    return baseDialog;
                }
            });
            // Turns off the download notification, then starts the task with this activity as its
            // context.
            builder.setShowNotification(false);
            builder.executeMission(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels only if a task was started here; cancelAllMission acts on the shared checker
        // instance, not just on this builder.
        if(builder!=null){
            AllenVersionChecker
                    .getInstance()
                    .cancelAllMission();
        }
    }
}
