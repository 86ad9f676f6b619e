package com.priderio.shequ.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.priderio.shequ.R;
import com.priderio.shequ.bean.ConversationListBean;
import com.priderio.shequ.bean.MsgBodyBean;
import com.priderio.shequ.bean.MsgContentBean;
import com.priderio.shequ.bean.UserProfileBean;
import com.priderio.shequ.bean.VideoInvitationBean;
import com.priderio.shequ.utils.DateFormatUtils;
import com.priderio.shequ.utils.ImageLoad;
import com.priderio.shequ.utils.ResultDataInfo;
import com.priderio.shequ.widget.MyCircleImageView;
import com.priderio.shequ.widget.MyOnItemClickListener;
import com.google.gson.Gson;

import java.util.Date;
import java.util.List;

/**
 * Binds each ConversationListBean into an item_msg_chat_list row. The adapter keeps the list it
 * was given, and every bind looks up its views again with findViewById instead of caching them in
 * the holder.
 */
public class MessageChatAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    private Context context;
    private List<ConversationListBean> list;

    private String TAG = "MessageChatAdapter";


    private MyOnItemClickListener myOnItemClickListener;

    public void setMyOnItemClickListener(MyOnItemClickListener myOnItemClickListener) {
        this.myOnItemClickListener = myOnItemClickListener;
    }

    public MessageChatAdapter(Context contexts, List<ConversationListBean> list) {
        this.context = contexts;
        this.list = list;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_msg_chat_list, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @SuppressLint("RecyclerView") int position) {
        LinearLayout llMsgAll = holder.itemView.findViewById(R.id.ll_msg_all);
        TextView tvMsgUserName = holder.itemView.findViewById(R.id.tv_msg_user_name);
        ImageView ivMsgNoRead = holder.itemView.findViewById(R.id.iv_msg_no_read);
        TextView tvMsgUserIdentity = holder.itemView.findViewById(R.id.tv_msg_user_identity);
        TextView tvMsgInfo = holder.itemView.findViewById(R.id.tv_msg_info);
        TextView tvMsgDate = holder.itemView.findViewById(R.id.tv_msg_date);
        MyCircleImageView civMsgUserIcon = holder.itemView.findViewById(R.id.civ_msg_user_icon);

        // The listener field is read when the click happens, so one set after binding still works.
        // The position is the one captured at bind time.
        llMsgAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myOnItemClickListener != null)
                    myOnItemClickListener.onItemClick(view, position);
            }
        });

        UserProfileBean userProfile = list.get(position).getUserProfile();
        if (userProfile != null) {
            ImageLoad.loadNormalImage(userProfile.getAvatar(), civMsgUserIcon, R.mipmap.default_avatar);
            String nick = userProfile.getNick();
            String real_name = userProfile.getReal_name();
            // The real name is preferred. A null or empty real name falls back to the nick.
            tvMsgUserName.setText(!TextUtils.isEmpty(real_name) ? real_name : nick);

            String userType = userProfile.getUserType();
            tvMsgUserIdentity.setText(ResultDataInfo.getUserType(userType));

            // The red text colour is only applied when a user type is present. With no type, only
            // the background is cleared.
            if (TextUtils.isEmpty(userType)) {
                tvMsgUserIdentity.setBackgroundResource(0);
            } else {
                tvMsgUserIdentity.setTextColor(context.getResources().getColor(R.color.color_d0021b));
                tvMsgUserIdentity.setBackgroundResource(R.drawable.gird_manager_shape);
            }
        }

        // The dot shows only for an unread value of exactly 1. Any other number hides it.
        Integer unread = list.get(position).getUnread();
        ivMsgNoRead.setVisibility(unread == 1 ? View.VISIBLE : View.GONE);

        // Only the first body element decides the preview. A null or empty body leaves the preview
        // as "".
        List<MsgBodyBean> msgBody = list.get(position).getMsgBody();
        String msgInfo = "";
        if (msgBody != null && msgBody.size() > 0) {
            MsgBodyBean msgBodyBean = msgBody.get(0);
            String msgType = msgBodyBean.getMsgType();
            if (!TextUtils.isEmpty(msgType)) {
                // Text messages show their own text. Images and custom call messages get a fixed
                // bracketed label.
                if (msgType.equals("TIMTextElem")) {
                    msgInfo = list.get(position).getMsgBody().get(0).getMsgContent().getText();
                } else if (msgType.equals("TIMImageElem")) {
                    msgInfo = "[图片]";
                } else if (msgType.equals("TIMCustomElem")) {
                    MsgContentBean msgContent = msgBodyBean.getMsgContent();
                    if (msgContent != null) {
                        String data = msgContent.getData();
                        if (!TextUtils.isEmpty(data)) {
                            // Shown when the call action cannot be parsed or is not known
                            msgInfo = "[未知消息]";

                            Log.e("消息" + position, data);

                            // Any parse failure keeps the "[未知消息]" label set above. A null
                            // actionType also lands in the catch, because the switch unboxes it.
                            Gson gson = new Gson();
                            try {
                                VideoInvitationBean bean = gson.fromJson(data, VideoInvitationBean.class);
                                Integer actionType = bean.getActionType();
                                Log.e("消息" + "actionType", "" + actionType);
                                // Action types 3 and 4 both read as refused. Values outside 1 to 7
                                // keep the unknown label.
                                switch (actionType) {
                                    case 1:
                                        msgInfo = "[结束通话]";
                                        break;
                                    case 2:
                                        msgInfo = "[取消通话]";
                                        break;
                                    case 3:
                                    case 4:
                                        msgInfo = "[拒绝通话]";
                                        break;
                                    case 5:
                                        msgInfo = "[无应答]";
                                        break;
                                    case 6:
                                        msgInfo = "[对方正忙]";
                                        break;
                                    case 7:
                                        msgInfo = "[已接听]";
                                        break;
                                }
                            } catch (Exception e) {

                            }

                        }
                    }
                }
            }
        }
        tvMsgInfo.setText(msgInfo);

        // The message time is in seconds and Date takes milliseconds. Using 1000L keeps the
        // product in long, so 1,700,000,000 s becomes 1,700,000,000,000 ms without int overflow.
        tvMsgDate.setText(DateFormatUtils.getTimeFormatText(new Date(list.get(position).getMsgTime() * 1000L)));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
