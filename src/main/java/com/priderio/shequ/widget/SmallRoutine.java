package com.priderio.shequ.widget;

import android.text.TextUtils;

import com.lv.baselibs.app.AppConfig;
import com.priderio.shequ.MyApp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Opens a WeChat mini-program (小程序) from a service item of type 5: the item's id is the
 * mini-program's original id, a scanned code may add the page path to open.
 */
public class SmallRoutine {

    /** Opens the mini-program's start page. */
    public static void Procedure(String id) {
        ProcedureCade(id, null);
    }

    /** Opens the mini-program at the given page path (its start page when the path is empty). */
    public static void ProcedureCade(String id, String path) {
        IWXAPI api = WXAPIFactory.createWXAPI(MyApp.getContext(), AppConfig.WX_APPID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = id;
        if (!TextUtils.isEmpty(path)) {
            req.path = path;
        }
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }
}
