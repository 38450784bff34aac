package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMRefreshListener;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.R;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;

import java.util.List;

/**
 * Stand-in for TUIKit's conversation list view: while attached it shows one row per conversation of
 * the signed-in user in the in-process IM (group id, last message, unread count), newest first, and
 * redraws each time the IM's conversations change.
 */
public class ConversationLayout extends LinearLayout implements TIMRefreshListener {

    public ConversationLayout(Context context) {
        this(context, null);
    }

    public ConversationLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConversationLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /**
     * Loads the list as soon as the view is attached, whereas TUIKit's own layout shows nothing
     * until initDefault is called.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        TIMManager.getInstance().addRefreshListener(this);
        onRefresh();
    }

    @Override
    protected void onDetachedFromWindow() {
        TIMManager.getInstance().removeRefreshListener(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRefresh() {
        removeAllViews();
        List<TIMConversation> conversations = TIMManager.getInstance().getConversationList();
        for (TIMConversation conversation : conversations) {
            addView(createRow(conversation));
        }
    }

    /**
     * Rows here show no avatar or last-message time, unlike the rows of TUIKit's conversation
     * list.
     */
    private View createRow(TIMConversation conversation) {
        int padding = dp(12);
        LinearLayout row = new LinearLayout(getContext());
        row.setOrientation(HORIZONTAL);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding(padding, padding, padding, padding);

        LinearLayout texts = new LinearLayout(getContext());
        texts.setOrientation(VERTICAL);
        TextView title = new TextView(getContext());
        title.setText(conversation.getPeer());
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        TextView summary = new TextView(getContext());
        summary.setSingleLine(true);
        FaceManager.handlerEmojiText(summary, summary(conversation.getLastMsg()), false);
        texts.addView(title);
        texts.addView(summary);
        row.addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        long unread = conversation.getUnreadMessageNum();
        TextView unreadView = new TextView(getContext());
        unreadView.setText(String.valueOf(unread));
        unreadView.setTextColor(Color.WHITE);
        unreadView.setBackgroundColor(Color.RED);
        unreadView.setPadding(dp(6), 0, dp(6), 0);
        unreadView.setVisibility(unread > 0 ? VISIBLE : GONE);
        row.addView(unreadView);
        return row;
    }

    private String summary(TIMMessage message) {
        if (message == null || message.getElementCount() == 0) {
            return "";
        }
        TIMElem elem = message.getElement(0);
        if (elem.getType() == TIMElemType.Text) {
            return ((TIMTextElem) elem).getText();
        } else if (elem.getType() == TIMElemType.Image) {
            return getContext().getString(R.string.tuikit_summary_image);
        } else if (elem.getType() == TIMElemType.Sound) {
            return getContext().getString(R.string.tuikit_summary_sound);
        }
        return "";
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }
}
