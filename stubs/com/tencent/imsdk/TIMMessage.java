package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Tencent IM SDK's message: elements added by the sender; its group, sender and
 * timestamp (seconds) are set when the in-process IM stores it.
 */
public class TIMMessage {
    private final List<TIMElem> elements = new ArrayList<>();
    private String sender;
    private long timestamp;
    private TIMConversation conversation;

    public int addElement(TIMElem elem) {
        if (elem == null) {
            return 1;
        }
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return i >= 0 && i < elements.size() ? elements.get(i) : null;
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public long timestamp() {
        return timestamp;
    }

    /**
     * The group it was sent to.
     */
    public TIMConversation getConversation() {
        return conversation;
    }

    /**
     * Whether the signed-in user sent this message.
     */
    public boolean isSelf() {
        return sender != null && sender.equals(TIMManager.getInstance().getLoginUser());
    }

    void stored(String groupId, String sender, long timestamp) {
        this.conversation = new TIMConversation(groupId);
        this.sender = sender;
        this.timestamp = timestamp;
        for (TIMElem elem : elements) {
            if (elem instanceof TIMImageElem) {
                ((TIMImageElem) elem).upload();
            } else if (elem instanceof TIMSoundElem) {
                ((TIMSoundElem) elem).upload();
            }
        }
    }
}
