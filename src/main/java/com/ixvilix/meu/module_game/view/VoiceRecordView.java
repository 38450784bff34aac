/*
 * Shows a tip dialog while AudioPlayer's shared instance records. startRecord clears the cancel
 * flag and starts recording, and showCancelTip sets the flag and changes the tip. dismiss stops
 * the recording. When AudioPlayer reports a successful completion, the path and duration go to the
 * RecordCallback, unless the session was cancelled or no callback is set.
 */
package com.ixvilix.meu.module_game.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.ixvilix.meu.module_game.R;
import com.tencent.qcloud.tim.uikit.component.AudioPlayer;

/**
 * 按住说话时的录音提示框；松开时录音交给 RecordCallback，上滑取消后不交出
 */
public class VoiceRecordView extends Dialog {

    private final TextView tipView;
    private RecordCallback recordCallback;
    /**
     * Set by showCancelTip and read when the recording completes; startRecord resets it.
     */
    private boolean cancelled;

    public VoiceRecordView(Context context) {
        super(context);
        tipView = new TextView(context);
        tipView.setText(R.string.game_slide_up_to_cancel);
        setContentView(tipView);
    }

    public void setRecordCallback(RecordCallback recordCallback) {
        this.recordCallback = recordCallback;
    }

    /**
     * 开始录音
     */
    public void startRecord() {
        // Reset so that a cancel from the previous session does not block this one.
        cancelled = false;
        AudioPlayer.getInstance().startRecord(new AudioPlayer.Callback() {
            @Override
            public void onCompletion(Boolean success) {
                // The flag is checked at completion time, so a cancel made any time before then
                // discards the recording.
                if (success && !cancelled && recordCallback != null) {
                    // The path and duration are read from the shared AudioPlayer at this moment.
                    recordCallback.onAudioRecorded(AudioPlayer.getInstance().getPath(), AudioPlayer.getInstance().getDuration());
                }
            }
        });
    }

    /**
     * 取消本次录音
     */
    public void showCancelTip() {
        cancelled = true;
        tipView.setText(R.string.game_release_to_cancel);
    }

    /**
     * 关闭时结束录音（已结束时无影响）
     */
    @Override
    public void dismiss() {
        // Stops recording before the dialog closes, so the completion callback can then deliver or
        // discard the result.
        AudioPlayer.getInstance().stopRecord();
        super.dismiss();
    }

    public interface RecordCallback {
        void onAudioRecorded(String path, int duration);
    }
}
