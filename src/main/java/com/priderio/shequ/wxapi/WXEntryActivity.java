package com.priderio.shequ.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.Constants;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat returns here after a login or a share. A granted login leaves its code in
 * Constants.WECHAT_CODE (the login screen exchanges it on resume); a successful share raises the
 * "share done" flag of the screen that started it, which closes its share pop-up on resume.
 * Finishes at once.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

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
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
                Constants.WECHAT_CODE = ((SendAuth.Resp) resp).code;
            }
        } else if (resp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            onShared(resp.errCode == BaseResp.ErrCode.ERR_OK);
        }
        finish();
    }

    /** Turns each "share started" flag into its screen's "share done" flag. */
    private static void onShared(boolean success) {
        if (success) {
            Constants.SHARE_POP |= Constants.SHARE_bracelet;
            Constants.SHARE_StepPOP |= Constants.SHARE_Step;
            Constants.SHARE_sleepPOP |= Constants.SHARE_sleep;
            Constants.SHARE_SeedSayPOP |= Constants.SHARE_SeedSay;
        }
        Constants.SHARE_bracelet = false;
        Constants.SHARE_Step = false;
        Constants.SHARE_sleep = false;
        Constants.SHARE_SeedSay = false;
    }
}
