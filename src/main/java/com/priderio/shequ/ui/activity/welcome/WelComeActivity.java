/*
 * Splash screen that starts device registration, the IM signature request and the advert request
 * through WelcomePresenter, then opens either the advert screen or the main screen. The presenter
 * calls toMainActivity about three seconds after registration finishes, whether it succeeds or
 * fails. By then DateListbean may or may not have stored an advert image, and that field decides
 * which screen opens.
 */
package com.priderio.shequ.ui.activity.welcome;

import android.content.Intent;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.AdvertBean;
import com.priderio.shequ.push.im.OfflineMessageDispatcher;
import com.priderio.shequ.ui.activity.advert.AdvertActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.lv.baselibs.base.BaseMvpActivity;

public class WelComeActivity extends BaseMvpActivity<WelcomePresenter> implements WelcomeContract.View {
    /**
     * Advert image address. It stays null unless the advert request succeeded before
     * toMainActivity runs, and null sends the user to MainActivity.
     */
    String image;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initListener() {
        //注册 获取VERID
        mPresenter.regist();
    }

    @Override
    protected void initData() {
        // These two requests run alongside the registration started in initListener, and nothing
        // waits for them.
        mPresenter.getTXToken(1);
        mPresenter.getAdvert();
    }

    @Override
    protected WelcomePresenter createPresenter() {
        return new WelcomePresenter();
    }

    @Override
    public void toLCView() {

    }

    @Override
    public void toMainActivity() {
        Intent intent = getIntent();
        if(intent != null){
            // When the launch intent carries an offline push message, that same intent, extras
            // included, is redirected so the next screen can still read the message.
            if(OfflineMessageDispatcher.parseOfflineMessage(intent) != null){
                if(image==null){
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else {
                    intent.setClass(this, AdvertActivity.class);
                    startActivity(intent);
                    finish();
                }
            }else{
                if(image==null){
                    intent.setClass(this, MainActivity.class);
                    startActivity(intent);
                    finish();
                }else{
                    // Without a push message the advert screen gets a fresh intent, while
                    // MainActivity in the branch above still receives the launch intent.
                    startActivity(AdvertActivity.class);
                    finish();
                }
            }
        }else{
            if(image==null){
                startActivity(MainActivity.class);
                finish();
            }else{
                startActivity(AdvertActivity.class);
                finish();
            }
        }
    }

    @Override
    public void finishView() {
        finish();
    }

    @Override
    public Intent getMyIntent(){
        return getIntent();
    }
    @Override
    public void DateListbean(AdvertBean bean) {
        //请求成功
        if(bean != null){
            // Only a non-null bean updates the image, so an empty response keeps any earlier
            // value.
            image = bean.getImage_oss();
        }
    }

    @Override
    public void showError(String e) {

    }
}
