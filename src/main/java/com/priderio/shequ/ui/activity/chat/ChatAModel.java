/*
 * Fetches a chat partner's name by handing the user id to the shared HTTP service. It returns that
 * observable unchanged for the presenter to schedule and subscribe to.
 */
package com.priderio.shequ.ui.activity.chat;

import com.priderio.shequ.api.RetrofitUtils;
import com.lv.baselibs.mvp.BaseModel;
import com.lv.baselibs.net.BaseHttpResult;

import io.reactivex.Observable;

public class ChatAModel extends BaseModel implements ChatAContract.Model {


    @Override
    public Observable<BaseHttpResult> getChatName(String user_id) {
        return RetrofitUtils.getHttpService().getChatName(user_id);
    }
}
