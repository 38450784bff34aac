/*
 * Binds a game room's chat list, where each message carries a numeric item type that selects both
 * a row layout and a binder. convert first swaps in the signed-in user's avatar and name on that
 * user's rows, then dispatches to one binder per type. Text, image and audio rows read IM SDK
 * elements, and a row with no element yet shows a progress indicator built from local data.
 * Game-event rows read a GameRoomTimBean and build spannable text with yellow highlights. Clicks
 * are passed to listeners that callers install through setters, while audio playback and image
 * preview go through shared helpers.
 */
package com.ixvilix.meu.module_game.online.room;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.fansonlib.base.ResourceUtils;
import com.example.fansonlib.callback.ClickCallback;
import com.example.fansonlib.image.ImageUtil;
import com.example.fansonlib.utils.SpannableStringUtils;
import com.example.fansonlib.utils.toast.ToastUtils;
import com.ixvilix.meu.bean.GameRoomTimBean;
import com.ixvilix.meu.bean.MessageInfo;
import com.ixvilix.meu.lib_common.bean.PreviewPicBean;
import com.ixvilix.meu.lib_common.utils.UserInfoHelper;
import com.ixvilix.meu.module_game.R;
import com.ixvilix.meu.module_game.callback.ChatPageListener;
import com.ixvilix.meu.module_game.callback.CommentListener;
import com.ixvilix.meu.module_game.callback.DeleteVoteListener;
import com.ixvilix.meu.module_game.callback.PropListener;
import com.previewlibrary.GPreviewBuilder;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMElemType;
import com.tencent.imsdk.TIMImageElem;
import com.tencent.imsdk.TIMSoundElem;
import com.tencent.imsdk.TIMTextElem;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;
import com.tencent.qcloud.tim.uikit.component.face.FaceManager;
import com.tencent.qcloud.tim.uikit.utils.DateTimeUtil;
import com.tencent.qcloud.tim.uikit.utils.TUIKitConstants;
import com.tencent.qcloud.tim.uikit.utils.TUIKitLog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Item types are plain integers shared by the constructor's layout table and convert's switch, so
 * a new type must be added in both places.
 */
public class RoomChatAdapter extends BaseMultiItemQuickAdapter<MessageInfo, BaseViewHolder> {
    private ChatPageListener voteListener;
    /**
     * Adapter-wide switch read by every vote row at bind time, so all vote rows show or hide their
     * buttons together.
     */
    private boolean supportVisible;
    /**
     * Only the user ID, avatar and name are read from it, in convert.
     */
    private MessageInfo currentUser;//当前登录者信息
    private PropListener punishmentListener;
    private CommentListener commentListener;
    private DeleteVoteListener deleteVoteListener;

    /*
        图片列表
     */
    private List<PreviewPicBean> previewPics;

    /**
     * Layout registration must match convert: types 153, 512, 513, 514 and 516 share
     * item_game_system_text and are all written through tv_text. Types 277 and 515 share
     * game_item_chat_vote, and both of their binders use tv_content, btn_support and btn_oppose.
     */
    public RoomChatAdapter(@Nullable List<MessageInfo> data) {
        super(data);
        addItemType(0, R.layout.item_game_chat_text);
        addItemType(32, R.layout.item_game_chat_image);
        addItemType(48, R.layout.item_game_chat_audio);
        addItemType(256, R.layout.item_game_chat_system);
        addItemType(276, R.layout.game_item_chat_choose_punishment);
        addItemType(277, R.layout.game_item_chat_vote);
        addItemType(278, R.layout.game_item_subject);
        addItemType(279, R.layout.game_item_comment);
        addItemType(153, R.layout.item_game_system_text);
        addItemType(512, R.layout.item_game_system_text);
        addItemType(513, R.layout.item_game_system_text);
        addItemType(514, R.layout.item_game_system_text);
        addItemType(515, R.layout.game_item_chat_vote);
        addItemType(516, R.layout.item_game_system_text);
        addItemType(516, R.layout.item_game_system_text);

    }

    /*
        图片
     */
    private void convertImage(BaseViewHolder helper, MessageInfo element) {
        // With no element the message is still pending, so the row shows progress, the signed-in
        // user's name and the local imgUrl. Once an element arrives, the first entry of its image
        // list is shown and made tappable; previewImage reads the same first entry, so its URL
        // match finds the tapped picture.
        try {
            String url = "";
            if (element.getElement() == null) {
                helper.setVisible(R.id.progress, true);
                helper.setText(R.id.tv_name, UserInfoHelper.getUserName());
                url = element.getImgUrl();
            } else {
                loadImage(element.getUserAvatar(), helper.getView(R.id.iv_photo));
                helper.setText(R.id.tv_name, element.getUserName());
                helper.setVisible(R.id.progress, false);
                TIMImageElem imageElem = (TIMImageElem) element.getElement();
                url = imageElem.getImageList().get(0).getUrl();
                // The anonymous listener needs an effectively final copy, because url is
                // reassigned above.
                String clickUrl = url;
                helper.setOnClickListener(R.id.iv_picture, new ClickCallback() {
                    @Override
                    public void onViewClick(View view) {
                        previewImage(clickUrl);
                    }
                });
            }
            // Runs for both branches, so pending and sent images load through the same call.
            ImageUtil.getInstance().loadImage(mContext, helper.getView(R.id.iv_picture), url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        惩罚选择
     */
    private void convertPunishment(BaseViewHolder helper, MessageInfo element) {
        // Both buttons share one rule: nothing happens unless a PropListener is set. Only the
        // punished user (ID equal to the bean's ID) may choose, and only once.
        GameRoomTimBean.DataBean.PunishmentBean punishmentBean = element.getGameRoomTimBean().getData().getPulishment();
        helper.setText(R.id.tv_content, "@" + punishmentBean.getName() + " 接受惩罚，请选择");
        helper.setOnClickListener(R.id.btn_adventure, new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                if (punishmentListener != null) {
                    String uid = UserInfoHelper.getUserId();
                    // Other users get a toast instead of a callback.
                    if (uid.equals(punishmentBean.getId())) {
                        if (punishmentBean.isChose()) {
                            ToastUtils.getInstance().show(ResourceUtils.getString(R.string.game_you_has_chose));
                            return;
                        }
                        punishmentListener.onAdventure();
                        // The flag is set on the bean held by the message, so it survives
                        // rebinding. It also blocks btn_real, because both buttons read the same
                        // flag.
                        punishmentBean.setChose(true);
                    } else {
                        ToastUtils.getInstance().show(ResourceUtils.getString(R.string.game_you_not_receive_punishment));
                    }
                }
            }
        });

        helper.setOnClickListener(R.id.btn_real, new ClickCallback() {
            @Override
            public void onViewClick(View view) {
                if (punishmentListener != null) {
                    String uid = UserInfoHelper.getUserId();
                    if (uid.equals(punishmentBean.getId())) {
                        if (punishmentBean.isChose()) {
                            ToastUtils.getInstance().show(ResourceUtils.getString(R.string.game_you_has_chose));
                            return;
                        }
                        // The listener is called before the flag is set, matching the adventure
                        // button.
                        punishmentListener.onTrueWords();
                        punishmentBean.setChose(true);
                    } else {
                        ToastUtils.getInstance().show(ResourceUtils.getString(R.string.game_you_not_receive_punishment));
                    }
                }
            }
        });
    }

    /*
        @用户名 请用题目造句
     */
    private void convertSubjectSentence(BaseViewHolder helper, MessageInfo element) {
        // The username and the subject word are each followed by a yellow color call, so only
        // those two segments stand out. The time value is appended with a trailing "s".
        GameRoomTimBean.DataBean.SgsSubject sgs_subject = element.getGameRoomTimBean().getData().getSgs_subject();
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + sgs_subject.getUser_name());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" 请用 ");
        spanBuilder.append(sgs_subject.getContent());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("造句，" + sgs_subject.getTime() + "s内完成，房主将判定造句是否正确。");
        SpannableStringBuilder spannable = spanBuilder.create();
        helper.setText(R.id.tv_text, spannable);
    }

    /*
       房主判定造句结果
     */
    private void convertJudgeSentence(BaseViewHolder helper, MessageInfo element) {
        // Only success == 1 counts as correct, and any other value takes the punishment wording.
        // On that path the username and punishment content are the highlighted segments.
        GameRoomTimBean.DataBean.SmSentence sm_sentence = element.getGameRoomTimBean().getData().getSm_sentence();
        SpannableStringBuilder spannableStringBuilder;
        if (sm_sentence.getSuccess() == 1) {
            spannableStringBuilder = SpannableStringUtils.getBuilder("房主判定造句【正确】，即将开始新一轮脑洞造句。").create();
        } else {
            SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("房主判定造句【错误】，请");
            spanBuilder.append("@" + sm_sentence.getUser_name());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append("接受惩罚：");
            spanBuilder.append(sm_sentence.getContent());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append("惩罚完成后，可开始新一轮脑洞造句。");
            spannableStringBuilder = spanBuilder.create();
        }
        helper.setText(R.id.tv_text, spannableStringBuilder);
    }

    /*
        投票
     */
    private void convertVote(BaseViewHolder helper, MessageInfo element) {
        // Buttons are relabelled on every bind, and their visibility comes from supportVisible.
        // That flag's setter does not refresh rows, so a change shows on each row's next bind.
        String user_name = element.getGameRoomTimBean().getData().getSm_vote().getUser_name();
        helper.setText(R.id.btn_support, "正确")
                .setText(R.id.btn_oppose, "不正确");
        View vote = helper.getView(R.id.btn_support);
        View unVote = helper.getView(R.id.btn_oppose);
        vote.setVisibility(supportVisible ? View.VISIBLE : View.GONE);
        unVote.setVisibility(supportVisible ? View.VISIBLE : View.GONE);
        // Plain OnClickListener here, unlike the ClickCallback used elsewhere; a missing listener
        // makes the tap do nothing.
        vote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (voteListener != null) {
                    voteListener.onVoteYes();
                }
            }
        });
        unVote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (voteListener != null) {
                    voteListener.onVoteNo();
                }
            }
        });

        // The same username is highlighted twice, once as the person who finished the sentence and
        // once as the one facing the punishment.
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + user_name);
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" 完成了造句，请评判他的造句是否正确，当投票不正确超过（包括）半数，");
        spanBuilder.append("@" + user_name);
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" 将接受真心话大冒险惩罚，请在15秒内投票");
        SpannableStringBuilder spannable = spanBuilder.create();
        helper.setText(R.id.tv_content, spannable);
    }

    /*
        主题
     */
    private void convertSubject(BaseViewHolder helper, MessageInfo element) {
        // The content goes through buildMentionText, so its first "@name" is highlighted, and the
        // topic fills the game_please_listen_subject format string.
        GameRoomTimBean.DataBean.SubjectBean subject = element.getGameRoomTimBean().getData().getSubject();
        helper.setText(R.id.tv_content, buildMentionText(subject.getContent()));
        helper.setText(R.id.tv_subject, String.format(ResourceUtils.getString(R.string.game_please_listen_subject),
                subject.getTopic()));
    }

    /*
        系统
     */
    private void convertSystem(BaseViewHolder helper, MessageInfo element) {
        // Picks the wording by the bean's code rather than by item type.
        int code = element.getGameRoomTimBean().getCode();
        switch (code) {
            // buildMentionText is called twice, once to test for null (empty content) and once for
            // the text; null falls back to an empty string.
            case 1006: {
                String content = element.getGameRoomTimBean().getData().getContent();
                helper.setText(R.id.tv_system, buildMentionText(content) == null ? "" :
                        buildMentionText(content));
            }
            break;
            // Reads the nested complete object rather than the top-level content.
            case 1012:
                String complete = element.getGameRoomTimBean().getData().getComplete().getContent();
                helper.setText(R.id.tv_system, buildMentionText(complete) == null ? "" :
                        buildMentionText(complete));
                break;
            case 1001: {
                String nickName = element.getGameRoomTimBean().getData().getContent();
                helper.setText(R.id.tv_system, buildJoinText(nickName));
            }
            break;
            // 1002 and 1003 differ only in the suffix, and both prefix "@" to the
            // refresh_room_info content and highlight it.
            case 1002: {
                SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + element.getGameRoomTimBean().getData()
                        .getRefresh_room_info().getContent());
                spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                spanBuilder.append(" 加入了游戏");
                helper.setText(R.id.tv_system, spanBuilder.create());
            }
            break;
            case 1003: {
                SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + element.getGameRoomTimBean().getData()
                        .getRefresh_room_info().getContent());
                spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                spanBuilder.append(" 离开了游戏");
                helper.setText(R.id.tv_system, spanBuilder.create());
            }
            break;
            // Same mention handling as 1006, but the content comes from refresh_room_info.
            case 1014: {
                SpannableStringBuilder s = buildMentionText(element.getGameRoomTimBean().getData().getRefresh_room_info()
                        .getContent());
                helper.setText(R.id.tv_system, s == null ? "" : s);
            }
            break;
            // Shown as plain text, with no highlighting.
            case 1008:
                helper.setText(R.id.tv_system, element.getGameRoomTimBean().getData()
                        .getVote_result().getContent());
                break;
            // Any unlisted code shows the top-level content unstyled.
            default:
                helper.setText(R.id.tv_system, element.getGameRoomTimBean().getData().getContent());
                break;
        }
    }

    /*
    文本
    */
    private void convertText(@NonNull BaseViewHolder helper, MessageInfo element) {
        // A pending message has no element, so its text comes from extra (cast to String) and the
        // progress indicator stays visible. Sent text goes through FaceManager with the message's
        // own sender name and avatar.
        try {
            if (element.getElement() == null) {
                helper.setVisible(R.id.progress, true);
                helper.setText(R.id.tv_name, UserInfoHelper.getUserName());
                FaceManager.handlerEmojiText(helper.getView(R.id.tv_content), (String) element.getExtra(),
                        false);
                return;
            }
            // A non-text element leaves the row as it was, with no name, avatar or content update.
            if (element.getElement().getType() != TIMElemType.Text) {
                return;
            }
            loadImage(element.getUserAvatar(), helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_name, element.getUserName());
            helper.setVisible(R.id.progress, false);
            TIMTextElem elem = (TIMTextElem) element.getElement();
            FaceManager.handlerEmojiText(helper.getView(R.id.tv_content), elem.getText(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        发起删除投票
     */
    private void convertDelete(BaseViewHolder helper, MessageInfo element) {
        // The initiator's and target's names are the highlighted segments around fixed resource
        // strings. Support calls onDeleteVote and oppose calls onCancelVote, each only when a
        // DeleteVoteListener is set.
        GameRoomTimBean.DataBean.DeleteBean delete = element.getGameRoomTimBean().getData().getDelete();
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@");
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(delete.getInit_name());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" ");
        spanBuilder.append(mContext.getString(R.string.game_launch_delete_player));
        spanBuilder.append("@");
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(delete.getDel_name());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" ");
        spanBuilder.append(mContext.getString(R.string.game_please_vote_in_rule_time));
        helper.setText(R.id.tv_content, spanBuilder.create());
        helper.setOnClickListener(R.id.btn_support, new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (deleteVoteListener != null) {
                    deleteVoteListener.onDeleteVote();
                }
            }
        });
        helper.setOnClickListener(R.id.btn_oppose, new ClickCallback() {
            @Override
            public void onViewClick(View v) {
                if (deleteVoteListener != null) {
                    deleteVoteListener.onCancelVote();
                }
            }
        });
    }

    /*
      你说我猜结果
    */
    private void convertSgsSentence(BaseViewHolder helper, MessageInfo element) {
        // success == 1 names both the correct answerer and the describer; any other value names
        // only the describer along with the punishment subject.
        GameRoomTimBean.DataBean.SgsSentence sgs_sentence = element.getGameRoomTimBean().getData().getSgs_sentence();
        SpannableStringBuilder spannableStringBuilder;
        if (sgs_sentence.getSuccess() == 1) {
            SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("本场的题目为“");
            spanBuilder.append(sgs_sentence.getContent());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append("”，");
            spanBuilder.append(" @" + sgs_sentence.getAnswer_name());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append(" 回答正确，");
            spanBuilder.append(" @" + sgs_sentence.getUser_name());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append(" 完成了本轮你说我猜，可开始新一轮你说我猜。");
            spannableStringBuilder = spanBuilder.create();
        } else {
            SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("本场的题目为“");
            spanBuilder.append(sgs_sentence.getContent());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append("”，在规定时间内没有人答出，");
            spanBuilder.append(" @" + sgs_sentence.getUser_name());
            spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
            spanBuilder.append("请接受惩罚：" + sgs_sentence.getPunish_subject() + "惩罚完成后，可开始新一轮你说我猜。");
            spannableStringBuilder = spanBuilder.create();
        }

        helper.setText(R.id.tv_text, spannableStringBuilder);
    }

    /*
        你说我猜题目，仅受惩罚者可见
     */
    private void convertSubjectHint(BaseViewHolder helper, MessageInfo element) {
        // The word is shown only when the subject's user ID matches the signed-in user's ID;
        // everyone else sees "****". TextUtils.equals compares without throwing when either side
        // is null.
        GameRoomTimBean.DataBean.SgsSubject sgs_subject = element.getGameRoomTimBean().getData().getSgs_subject();
        String question = "****";
        if (TextUtils.equals(sgs_subject.getUser_id(), UserInfoHelper.getUserId())) {
            question = sgs_subject.getContent();
        }
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("本场你说我猜题目为“");
        spanBuilder.append(question);
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("” （仅受惩罚者可见）请 ");
        spanBuilder.append("@" + sgs_subject.getUser_name());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" 描述该题目，不得出现题目的文字包括谐音，其他人在60s内根据描述在");
        spanBuilder.append("文本框");
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("中以");
        spanBuilder.append("文字");
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("回答");
        SpannableStringBuilder spannableStringBuilder = spanBuilder.create();
        helper.setText(R.id.tv_text, spannableStringBuilder);
    }

    @Nullable
    private SpannableStringBuilder buildMentionText(String text) {
        SpannableStringBuilder spannable = null;
        if (!TextUtils.isEmpty(text)) {
            int start = text.indexOf("@");
            int end = text.indexOf(" ", start);
            if (start == -1 || end == -1) {
                spannable = SpannableStringUtils.getBuilder(text).create();
            } else {
                String colorTxt = text.substring(start, end);
                // A mention at position 0 has no prefix, so the builder starts with the colored
                // part.
                if (start == 0) {
                    SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder(colorTxt);
                    spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                    spanBuilder.append(text.substring(end));
                    spannable = spanBuilder.create();
                } else {
                    SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder(text.substring(0, start));
                    spanBuilder.append(colorTxt);
                    spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
                    spanBuilder.append(text.substring(end));
                    spannable = spanBuilder.create();
                }
            }
        }
        return spannable;
    }

    /*
        评论
     */
    private void convertComment(BaseViewHolder helper, MessageInfo element) {
        // The punished person's name comes first in yellow, then a resource string. The good and
        // bad buttons report through CommentListener if one is set.
        GameRoomTimBean.DataBean.PunishmentBean pulishment = element.getGameRoomTimBean().getData().getPulishment();
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder(pulishment.getName());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(ResourceUtils.getString(R.string.game_comment_punishment));
        helper.setText(R.id.tv_content, spanBuilder.create());
        helper.setOnClickListener(R.id.btn_good, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentListener != null) {
                    commentListener.onGood();
                }
            }
        });
        helper.setOnClickListener(R.id.btn_bad, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (commentListener != null) {
                    commentListener.onBad();
                }
            }
        });
    }

    /*
        打赏信息
     */
    private void convertGift(BaseViewHolder helper, MessageInfo element) {
        // Only the exact type "reward" shows 打赏; any other value, null included, shows "diss".
        // Example: sender A, receiver B, gift Rose, count 3 gives "@A  打赏 @B  Rose×3" with both
        // names highlighted.
        GameRoomTimBean.DataBean.GiftBean gift = element.getGameRoomTimBean().getData().getGift();
        String type = "";
        if (TextUtils.equals(gift.getType(), "reward")) {
            type = "打赏";
        } else {
            type = "diss";
        }
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + gift.getUser_name_send());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("  " + type);
        spanBuilder.append(" @" + gift.getUser_name_revd());
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append("  " + gift.getGift_name() + "×" + gift.getGift_num());
        SpannableStringBuilder spannable = spanBuilder.create();
        helper.setText(R.id.tv_text, spannable);
    }

    /**
     * Takes effect at the next bind of each row; rows already on screen are not refreshed here.
     */
    public void setCurrentUser(MessageInfo currentUser) {
        this.currentUser = currentUser;
    }

    /**
     * Rows from the signed-in user get their avatar and name overwritten on the data item itself,
     * so the change persists beyond this bind. An item type outside the switch is left unbound.
     */
    @Override
    protected void convert(@NonNull BaseViewHolder helper, MessageInfo element) {
        if (currentUser != null && currentUser.getUserId() != null && currentUser.getUserId().equals(element.getUserId())) {
            element.setUserAvatar(currentUser.getUserAvatar());
            element.setUserName(currentUser.getUserName());
        }
        switch (element.getItemType()) {
            case 0:
                convertText(helper, element);
                break;
            case 256:
                convertSystem(helper, element);
                break;
            case 32:
                convertImage(helper, element);
                break;
            case 48:
                convertAudio(helper, element);
                break;
            case 153:
                convertGift(helper, element);
                break;
            case 277:
                convertDelete(helper, element);
                break;
            case 276:
                convertPunishment(helper, element);
                break;
            case 278:
                convertSubject(helper, element);
                break;
            case 516:
                convertJudgeSentence(helper, element);
                break;
            case 515:
                convertVote(helper, element);
                break;
            case 514:
                convertSubjectSentence(helper, element);
                break;
            case 513:
                convertSgsSentence(helper, element);
                break;
            case 279:
                convertComment(helper, element);
                break;
            case 512:
                convertSubjectHint(helper, element);
                break;
        }
    }

    /**
     * A null or empty URL skips loading, so the ImageView keeps whatever it already shows.
     */
    private void loadImage(String url, ImageView imageView) {
        if (!TextUtils.isEmpty(url)) {
            ImageUtil.getInstance().loadImage(mContext, imageView, url);
        }
    }

    /**
     * Hides the unread marker when that row is laid out (getViewByPosition may return null). The
     * iv_audio background must be an AnimationDrawable for the cast. The clip is cached under the
     * record download directory by its UUID: a cached file plays at once, a missing one is
     * downloaded first. A failed download is only logged and nothing plays.
     */
    private void playAudio(BaseViewHolder helper, final MessageInfo msg, TIMSoundElem soundElement) {
        View view = getViewByPosition(helper.getLayoutPosition(), R.id.iv_read);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
        final AnimationDrawable drawable = (AnimationDrawable) helper.getView(R.id.iv_audio).getBackground();
        final String path = TUIKitConstants.RECORD_DOWNLOAD_DIR + soundElement.getUuid();
        File file = new File(path);
        if (!file.exists()) {
            soundElement.getSoundToFile(path, new TIMCallBack() {
                @Override
                public void onError(int i, String s) {
                    TUIKitLog.e("getSoundToFile failed code = ", i + ", info = " + s);
                }

                @Override
                public void onSuccess() {
                    // Runs in the download callback, so playback starts only after the file
                    // exists, and the message remembers the local path.
                    msg.setDataPath(path);
                    togglePlayback(path, drawable);
                }
            });
        } else {
            msg.setDataPath(path);
            togglePlayback(path, drawable);
        }
    }

    /*
        音频
     */
    private void convertAudio(BaseViewHolder helper, MessageInfo element) {
        // A pending clip has no element, so its length comes from audioTime in milliseconds;
        // integer division turns 4500 into 4 seconds. A sent clip's duration is passed to
        // formatSeconds as is, and its unread marker follows isRead.
        if (element.getElement() == null) {
            helper.setVisible(R.id.progress, true);
            helper.setText(R.id.tv_time, DateTimeUtil.formatSeconds(element.getAudioTime() / 1000L));
            helper.setText(R.id.tv_name, UserInfoHelper.getUserName());
            // a recycled holder may still carry a sent message's unread marker and tap
            helper.setVisible(R.id.iv_read, false);
            helper.getView(R.id.ll_audio).setOnClickListener(null);
        } else {
            loadImage(element.getUserAvatar(), helper.getView(R.id.iv_photo));
            helper.setText(R.id.tv_name, element.getUserName());
            helper.setVisible(R.id.progress, false);
            TIMSoundElem soundElement = (TIMSoundElem) element.getElement();
            helper.setText(R.id.tv_time, DateTimeUtil.formatSeconds(soundElement.getDuration()));
            helper.setVisible(R.id.iv_read, !element.isRead());
            // The click captures this holder and message, and playAudio later looks up the row by
            // the holder's current layout position.
            helper.setOnClickListener(R.id.ll_audio, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playAudio(helper, element, soundElement);
                }
            });
        }
    }

    /**
     * The audio player is a shared singleton, so when anything is playing a tap stops it and
     * resets this row's animation to its first frame. A further tap is then needed to start this
     * clip. On completion the animation is likewise stopped and reset.
     */
    private void togglePlayback(String dataPath, final AnimationDrawable drawable) {
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stopPlay();
            drawable.stop();
            drawable.selectDrawable(0);
        } else {
            drawable.start();
            AudioPlayer.getInstance().startPlay(dataPath, new AudioPlayer.Callback() {
                @Override
                public void onCompletion(Boolean success) {
                    Log.d(TAG, "播放完毕");
                    drawable.stop();
                    drawable.selectDrawable(0);
                }
            });
        }
    }

    public interface ChatListener {
        void onGameStart();

        void onGameEnd();

        void onPrevious();

        void onNext();
    }

    public void setChatListener(ChatListener listener) {

    }

    /**
     * Null is allowed, and punishment taps then do nothing.
     */
    public void setPropListener(PropListener punishmentListener) {
        this.punishmentListener = punishmentListener;
    }

    public void setCommentListener(CommentListener commentListener) {
        this.commentListener = commentListener;
    }

    /**
     * An empty or null nickname becomes a single space after "@". Both the name and the phrase
     * about going on mic are highlighted.
     */
    private SpannableStringBuilder buildJoinText(String nickName) {
        SpannableStringUtils.Builder spanBuilder = SpannableStringUtils.getBuilder("@" + (TextUtils.isEmpty(nickName) ? " " : nickName));
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        spanBuilder.append(" 加入游戏成功，本轮结束后");
        spanBuilder.append("立即自动上麦");
        spanBuilder.setForegroundColor(ContextCompat.getColor(mContext, R.color.game_yellow));
        return spanBuilder.create();
    }

    public void setDeleteVoteListener(DeleteVoteListener deleteVoteListener) {
        this.deleteVoteListener = deleteVoteListener;
    }

    /**
     * Receives the vote-yes and vote-no taps from vote rows.
     */
    public void setChatPageListener(ChatPageListener listener) {
        this.voteListener = listener;
    }

    public void setSupportVisible(boolean supportVisible) {
        this.supportVisible = supportVisible;
    }

    /**
     * Attaching the element turns a pending row into a sent one, because the binders branch on
     * element being null. The position must be a valid index into the data list, or get throws.
     * notifyItemChanged rebinds just that row.
     */
    public void updateElement(int position, TIMElem element) {
        this.getData().get(position).setElement(element);
        notifyItemChanged(position);
    }

    /*
             预览图片
              */
    private void previewImage(String url) {

        // Builds the gallery from every sent image in list order; pending images have no element
        // and are skipped. The start index is the last entry whose URL equals the tapped one, or 0
        // if none matches. Example: data [text, image A, audio, image B] with B tapped gives
        // pictures [A, B] and index 1.
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // One list is reused across previews and cleared before each rebuild.
        if (previewPics == null) {
            previewPics = new ArrayList<>();
        } else {
            previewPics.clear();
        }

        int currentIndex = 0;

        for (int i = 0; i < getData().size(); i++) {

            MessageInfo info = getData().get(i);

            if ((info != null && info.getElement() != null)) {

                if (info.getElement().getType() == TIMElemType.Image) {

                    TIMImageElem imageElem = (TIMImageElem) info.getElement();

                    String previewUrl = imageElem.getImageList().get(0).getUrl();

                    PreviewPicBean pic = new PreviewPicBean(previewUrl);

                    previewPics.add(pic);

                    if (url.equals(previewUrl)) {

                        currentIndex = previewPics.size() - 1;

                    }

                }

            }

        }

        // mContext must be an Activity here, or the cast throws.
        GPreviewBuilder builder = GPreviewBuilder.from((Activity) mContext);

        builder.setData(previewPics);

        builder.setCurrentIndex(currentIndex);

        // Opens the viewer with a number indicator, drag disabled and single fling enabled.
        builder.setSingleFling(true);

        builder.setDrag(false);

        builder.setType(GPreviewBuilder.IndicatorType.Number);

        builder.start();

    }

}
