package com.priderio.shequ.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here after a payment: Constants.WX_PAY becomes "WxPayLC" when it was paid and ""
 * otherwise (the mall page reads it on resume to tell its H5 page). Finishes at once.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public static final String PAID = "WxPayLC";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handle(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handle(intent);
    }

    private void handle(Intent intent) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, AppConfig.WX_APPID, false);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            Constants.WX_PAY = resp.errCode == BaseResp.ErrCode.ERR_OK ? PAID : "";
        }
        finish();
    }
}
