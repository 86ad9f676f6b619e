/*
 * A splash advert screen that shows a fetched advert image and then leaves for the main screen.
 * initData asks the presenter for the advert, starts a one-second countdown on the skip label and
 * schedules an automatic skip after five seconds. Tapping the label or the image cancels that
 * scheduled skip. Every exit goes through the presenter's getTXToken, whose result calls back
 * toMainActivity for state 1 or toLCView for state 2. The timer and handler are shared by
 * initData, the click handlers and onDestroy, which cancels both.
 */
package com.priderio.shequ.ui.activity.advert;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.priderio.shequ.Constants;
import com.priderio.shequ.R;
import com.priderio.shequ.bean.AdvertBean;
import com.priderio.shequ.ui.activity.login.LoginSecActivity;
import com.priderio.shequ.ui.activity.main_activity.MainActivity;
import com.priderio.shequ.utils.ImageLoad;
import com.lv.baselibs.app.AppConfig;
import com.lv.baselibs.base.BaseMvpActivity;

import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("NonConstantResourceId")
public class AdvertActivity extends BaseMvpActivity<AdvertPresenter> implements AdvertContract.View, View.OnClickListener {

    @BindView(R.id.iv_adver)
    ImageView iv_adver;
    private TextView tx_adver_start;

    /**
     * Seconds left on the label, decremented once per timer tick.
     */
    private int recLen = 5;//设置5秒后跳转
    /**
     * Runs the countdown task on its own background thread. It is cancelled when recLen drops
     * below zero, or in onDestroy.
     */
    Timer timer = new Timer();
    private Handler handler;
    /**
     * Kept so that the click handlers and onDestroy can remove the pending five-second skip.
     */
    private Runnable runnable;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_adver;
    }

    @Override
    protected AdvertPresenter createPresenter() {
        return new AdvertPresenter();
    }

    @Override
    protected void getIntent(Intent intent) {

    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void initView() {
        tx_adver_start = findViewById(R.id.tx_adver_start);
        tx_adver_start.setOnClickListener(this);


    }

    @Override
    protected void initData() {
        mPresenter.getAdvert();

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The first tick comes after one second, then one every second.
        timer.schedule(task, 1000, 1000);

        handler = new Handler();
        runnable = new Runnable() {
            @Override
            public void run() {
                getTXtoken(1);
            }
        };
        // After five seconds the same state 1 token request runs as if the user had tapped skip.
        handler.postDelayed(runnable, 5000);

    }

    private void getTXtoken(int state){
        mPresenter.getTXToken(state);
    }

    TimerTask task = new TimerTask() {
        @Override
        public void run() {

            // A TimerTask runs off the main thread, so the label is updated on the UI thread.
            runOnUiThread(new Runnable() {      // UI thread
                @Override
                public void run() {
                    recLen--;
                    tx_adver_start.setText("跳过 "+recLen);
                    // Trace: the ticks show 4, 3, 2, 1, 0 and then -1. On the sixth tick, with
                    // recLen at -1, the timer stops and the label is hidden.
                    if (recLen < 0) {
                        timer.cancel();
                        tx_adver_start.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    @Override
    public void onClick(View view) {
        Integer.valueOf(Build.VERSION.SDK).intValue();
        if (view.getId() == R.id.tx_adver_start) {
            mPresenter.getTXToken(1);

            // Removing the runnable keeps the five-second auto-skip from sending a second token
            // request.
            if(runnable!=null){
                handler.removeCallbacks(runnable);
            }
        }

    }

    @Override
    public void DateListbean(AdvertBean listData) {
        // A null advert leaves the image empty and unclickable, while the countdown and auto-skip
        // still run.
        if (listData != null) {
            ImageLoad.loadNormalImage(listData.getImage_oss(), iv_adver, 0);
            iv_adver.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only type 99 adverts lead to a specific target; every other type takes the
                    // plain state 1 exit. Subtype 1 stores the advert URL in Constants and exits
                    // through state 2, which ends in toLCView.
                    if (listData.getType() == 99) {
                        if (listData.getSubtype() == 1) {
                            Constants.LC_ADVERT = true;
                            Constants.LC_ADVERT_URL = listData.getUrl();
                            getTXtoken(2);

                        } else if (listData.getIs_login() != null) {
                            // An is_login value of "1" requires a stored token. With a token,
                            // MainActivity opens with the URL in the htmlactivity extra. Without
                            // one, the login screen starts and this activity is not finished. Any
                            // other is_login value, or none at all, opens MainActivity with the
                            // URL directly.
                            if (listData.getIs_login().equals("1")) {
                                if (!TextUtils.isEmpty(AppConfig.getToken())) {
                                    Intent intent = new Intent(AdvertActivity.this, MainActivity.class);
                                    intent.putExtra("htmlactivity", listData.getUrl());
                                    startActivity(intent);
                                    finish();
                                    // The state 1 request still runs after finish, and its result
                                    // calls toMainActivity.
                                    getTXtoken(1);
                                } else {
                                    startActivity(LoginSecActivity.class);
                                    getTXtoken(1);
                                }

                            } else {
                                Intent intent = new Intent(AdvertActivity.this, MainActivity.class);
                                intent.putExtra("htmlactivity", listData.getUrl());
                                startActivity(intent);
                                finish();
                                getTXtoken(1);

                            }

                        } else {
                            Intent intent = new Intent(AdvertActivity.this, MainActivity.class);
                            intent.putExtra("htmlactivity", listData.getUrl());
                            startActivity(intent);
                            finish();
                            getTXtoken(1);
                        }

                    } else {
                        getTXtoken(1);
                    }
                    // Every branch above has already requested a token, so the automatic skip is
                    // cancelled.
                    if(runnable!=null){
                        handler.removeCallbacks(runnable);
                    }

                }
            });

        }
    }

    @Override
    public void toMainActivity() {
        // Reusing the launch intent carries its extras over to MainActivity. A new intent is built
        // only if none is present.
        Intent intent = getIntent();
        if (intent != null) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        startActivity(intent);
        finish();

    }

    @Override
    public void toLCView() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.setClass(this, MainActivity.class);
        } else {
            intent = new Intent(this, MainActivity.class);
        }
        // Adds the mainacitivty extra, which only this state 2 path sets.
        intent.putExtra("mainacitivty","mainacitivty");
        startActivity(intent);
        finish();
        if(runnable!=null){
            handler.removeCallbacks(runnable);
        }
    }


    @Override
    protected void onDestroy() {
        // Stops the pending auto-skip and the countdown so that neither touches the activity after
        // it is destroyed.
        handler.removeCallbacks(runnable);
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Error messages are not shown on this screen.
     */
    @Override
    public void showError(String msg){}
}
