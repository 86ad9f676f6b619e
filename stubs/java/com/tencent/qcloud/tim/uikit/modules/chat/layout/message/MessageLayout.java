/*
 * Stand-in for TUIKit's MessageLayout (TUIKit is not served by the registry): the message list of
 * a ChatLayout, a RecyclerView built in code. Each row shows the sender's avatar and a text bubble
 * or the picture; the user's own messages on the right, the other party's on the left. The set*
 * methods style the rows.
 */
package com.tencent.qcloud.tim.uikit.modules.chat.layout.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class MessageLayout extends RecyclerView {
    private final List<V2TIMMessage> messages = new ArrayList<>();
    /** Avatar corner radius and size in dp. */
    private int avatarRadius = 4;
    private int[] avatarSize = {40, 40};
    private int avatarResId;
    private Drawable rightBubble = bubble(0xFF2D7FF9);
    private Drawable leftBubble = bubble(Color.WHITE);
    private int rightFontColor = Color.WHITE;
    private int leftFontColor = 0xFF333333;
    /** In sp. */
    private int fontSize = 15;

    public MessageLayout(Context context) {
        this(context, null);
    }

    public MessageLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MessageLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(0xFFEDEDED);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setStackFromEnd(true);
        setLayoutManager(manager);
        setAdapter(new MessageAdapter());
    }

    /** Shows these messages (oldest first) in place of the list. */
    public void setMessages(List<V2TIMMessage> list) {
        messages.clear();
        messages.addAll(list);
        getAdapter().notifyDataSetChanged();
        scrollToLast();
    }

    /** Adds a message at the end and scrolls to it. */
    public void addMessage(V2TIMMessage message) {
        messages.add(message);
        getAdapter().notifyItemInserted(messages.size() - 1);
        scrollToLast();
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        getAdapter().notifyDataSetChanged();
    }

    /** {width, height} in dp. */
    public void setAvatarSize(int[] size) {
        avatarSize = size;
        getAdapter().notifyDataSetChanged();
    }

    /** The avatar shown for a sender without one. */
    public void setAvatar(int resId) {
        avatarResId = resId;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightBubble(Drawable drawable) {
        rightBubble = drawable;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable drawable) {
        leftBubble = drawable;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
        getAdapter().notifyDataSetChanged();
    }

    /** In sp. */
    public void setChatContextFontSize(int size) {
        fontSize = size;
        getAdapter().notifyDataSetChanged();
    }

    private void scrollToLast() {
        if (!messages.isEmpty()) {
            scrollToPosition(messages.size() - 1);
        }
    }

    private static Drawable bubble(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(16);
        return drawable;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class MessageAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            holder.bind(messages.get(position));
        }

        @Override
        public int getItemCount() {
            return messages.size();
        }
    }

    private class RowHolder extends RecyclerView.ViewHolder {
        private final LinearLayout row;
        private final ImageView avatar;
        private final TextView text;
        private final ImageView image;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            row = (LinearLayout) itemView;
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(dp(10), dp(8), dp(10), dp(8));
            avatar = new ImageView(context);
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            avatar.setClipToOutline(true);
            avatar.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), dp(avatarRadius));
                }
            });
            text = new TextView(context);
            text.setMaxWidth(dp(240));
            text.setPadding(dp(12), dp(9), dp(12), dp(9));
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        void bind(V2TIMMessage message) {
            boolean self = message.isSelf();
            row.removeAllViews();
            row.setGravity(self ? Gravity.END : Gravity.START);

            LinearLayout.LayoutParams avatarParams = new LinearLayout.LayoutParams(dp(avatarSize[0]), dp(avatarSize[1]));
            avatar.setLayoutParams(avatarParams);
            avatar.invalidateOutline();
            if (TextUtils.isEmpty(message.getFaceUrl())) {
                Glide.with(avatar).clear(avatar);
                if (avatarResId != 0) {
                    avatar.setImageResource(avatarResId);
                } else {
                    avatar.setImageDrawable(bubble(0xFFBDBDBD));
                }
            } else {
                Glide.with(avatar).load(message.getFaceUrl()).placeholder(avatarResId).error(avatarResId).into(avatar);
            }

            View content;
            if (message.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
                image.setLayoutParams(new LinearLayout.LayoutParams(dp(120), dp(120)));
                Glide.with(image).load(message.getImageElem().getPath()).into(image);
                content = image;
            } else {
                Drawable bubble = self ? rightBubble : leftBubble;
                Drawable.ConstantState state = bubble.getConstantState();
                text.setBackground(state != null ? state.newDrawable(getResources()) : bubble);
                text.setTextColor(self ? rightFontColor : leftFontColor);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, fontSize);
                text.setText(message.getTextElem() != null ? message.getTextElem().getText() : "");
                text.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                content = text;
            }
            ((LinearLayout.LayoutParams) content.getLayoutParams()).setMargins(dp(8), 0, dp(8), 0);
            if (self) {
                row.addView(content);
                row.addView(avatar);
            } else {
                row.addView(avatar);
                row.addView(content);
            }
        }
    }
}
