package com.tencent.imsdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Tencent IM SDK's manager. The IM service itself is in-process: one user is signed
 * in at a time; each message sent to a group is kept in memory (groups outlive a logout), returned as
 * history and handed to every registered message listener. A user's conversations are the groups he
 * has sent to or read, each counting the messages from others he has not read yet. Callbacks and
 * listeners run on the main thread.
 */
public class TIMManager {
    /**
     * These error codes are this stub's own small numbers, not the Tencent IM SDK's error codes.
     */
    public static final int ERR_NOT_LOGGED_IN = 1;
    public static final int ERR_INVALID_PARAMETERS = 2;
    public static final int ERR_FILE = 3;

    private static final TIMManager INSTANCE = new TIMManager();

    /**
     * Groups and their messages live only in this process's memory and are gone when it ends,
     * unlike the SDK, whose history is kept by its server.
     */
    private final Map<String, Group> groups = new LinkedHashMap<>();
    private final List<TIMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final List<TIMRefreshListener> refreshListeners = new CopyOnWriteArrayList<>();
    private String loginUser;
    private long sequence;

    public static TIMManager getInstance() {
        return INSTANCE;
    }

    /**
     * Any non-empty identifier signs in at once, with no credential check. The Tencent IM SDK's
     * login also takes a user signature, which its server verifies.
     */
    public void login(String identifier, final TIMCallBack callback) {
        if (TextUtils.isEmpty(identifier)) {
            post(() -> callback.onError(ERR_INVALID_PARAMETERS, "empty identifier"));
            return;
        }
        synchronized (this) {
            loginUser = identifier;
        }
        post(callback::onSuccess);
        notifyRefresh();
    }

    public void logout(final TIMCallBack callback) {
        synchronized (this) {
            loginUser = null;
        }
        post(callback::onSuccess);
        notifyRefresh();
    }

    public synchronized String getLoginUser() {
        return loginUser;
    }

    public void addMessageListener(TIMMessageListener listener) {
        if (listener != null && !messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    public void removeMessageListener(TIMMessageListener listener) {
        messageListeners.remove(listener);
    }

    public void addRefreshListener(TIMRefreshListener listener) {
        if (listener != null && !refreshListeners.contains(listener)) {
            refreshListeners.add(listener);
        }
    }

    public void removeRefreshListener(TIMRefreshListener listener) {
        refreshListeners.remove(listener);
    }

    public TIMConversation getConversation(String groupId) {
        return new TIMConversation(groupId);
    }

    /**
     * The signed-in user's conversations, the one with the latest message first; empty when signed out.
     */
    public synchronized List<TIMConversation> getConversationList() {
        List<Map.Entry<String, Group>> joined = new ArrayList<>();
        for (Map.Entry<String, Group> entry : groups.entrySet()) {
            if (loginUser != null && entry.getValue().readCount.containsKey(loginUser)) {
                joined.add(entry);
            }
        }
        Collections.sort(joined, (a, b) -> Long.compare(b.getValue().lastSequence, a.getValue().lastSequence));
        List<TIMConversation> conversations = new ArrayList<>();
        for (Map.Entry<String, Group> entry : joined) {
            conversations.add(new TIMConversation(entry.getKey()));
        }
        return conversations;
    }

    void send(String groupId, final TIMMessage message, final TIMValueCallBack<TIMMessage> callback) {
        int code = 0;
        String desc = null;
        synchronized (this) {
            if (loginUser == null) {
                code = ERR_NOT_LOGGED_IN;
                desc = "not logged in";
            } else if (TextUtils.isEmpty(groupId) || message.getElementCount() == 0) {
                code = ERR_INVALID_PARAMETERS;
                desc = "invalid group or empty message";
            } else {
                desc = missingFile(message);
                if (desc != null) {
                    code = ERR_FILE;
                } else {
                    message.stored(groupId, loginUser, System.currentTimeMillis() / 1000);
                    Group group = group(groupId);
                    group.messages.add(message);
                    group.readCount.put(loginUser, group.messages.size());
                    group.lastSequence = ++sequence;
                }
            }
        }
        if (code != 0) {
            final int errCode = code;
            final String errDesc = desc;
            post(() -> callback.onError(errCode, errDesc));
            return;
        }
        post(() -> callback.onSuccess(message));
        // The sender's own message is handed to every message listener, unlike the Tencent IM SDK,
        // whose new-message listener reports messages received rather than those just sent from
        // the same client.
        post(() -> {
            for (TIMMessageListener listener : messageListeners) {
                listener.onNewMessages(Collections.singletonList(message));
            }
        });
        notifyRefresh();
    }

    void getMessage(String groupId, int count, TIMMessage last, final TIMValueCallBack<List<TIMMessage>> callback) {
        final List<TIMMessage> result = new ArrayList<>();
        synchronized (this) {
            if (loginUser == null) {
                post(() -> callback.onError(ERR_NOT_LOGGED_IN, "not logged in"));
                return;
            }
            Group group = groups.get(groupId);
            List<TIMMessage> messages = group == null ? Collections.<TIMMessage>emptyList() : group.messages;
            int end = last == null ? messages.size() : indexOf(messages, last);
            for (int i = end - 1; i >= 0 && result.size() < count; i--) {
                result.add(messages.get(i));
            }
        }
        post(() -> callback.onSuccess(result));
    }

    synchronized int getUnreadMessageNum(String groupId) {
        Group group = groups.get(groupId);
        Integer read = group == null || loginUser == null ? null : group.readCount.get(loginUser);
        if (read == null) {
            return 0;
        }
        int unread = 0;
        for (int i = read; i < group.messages.size(); i++) {
            if (!loginUser.equals(group.messages.get(i).getSender())) {
                unread++;
            }
        }
        return unread;
    }

    synchronized TIMMessage getLastMsg(String groupId) {
        Group group = groups.get(groupId);
        return group == null || group.messages.isEmpty() ? null : group.messages.get(group.messages.size() - 1);
    }

    void setReadMessage(String groupId) {
        synchronized (this) {
            if (loginUser == null || TextUtils.isEmpty(groupId)) {
                return;
            }
            Group group = group(groupId);
            group.readCount.put(loginUser, group.messages.size());
        }
        notifyRefresh();
    }

    private Group group(String groupId) {
        Group group = groups.get(groupId);
        if (group == null) {
            group = new Group();
            groups.put(groupId, group);
        }
        return group;
    }

    /**
     * Position of message in the group; 0 (nothing older) when it is not one of the group's.
     */
    private static int indexOf(List<TIMMessage> messages, TIMMessage message) {
        for (int i = 0; i < messages.size(); i++) {
            if (messages.get(i) == message) {
                return i;
            }
        }
        return 0;
    }

    private static String missingFile(TIMMessage message) {
        for (int i = 0; i < message.getElementCount(); i++) {
            TIMElem elem = message.getElement(i);
            String path = null;
            if (elem instanceof TIMImageElem) {
                path = ((TIMImageElem) elem).getPath();
            } else if (elem instanceof TIMSoundElem) {
                path = ((TIMSoundElem) elem).getPath();
            } else {
                continue;
            }
            if (path == null || !new File(path).isFile()) {
                return "file not found: " + path;
            }
        }
        return null;
    }

    private void notifyRefresh() {
        post(() -> {
            for (TIMRefreshListener listener : refreshListeners) {
                listener.onRefresh();
            }
        });
    }

    static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    private static class Group {
        final List<TIMMessage> messages = new ArrayList<>();
        /**
         * Members (users who sent to or read the group) and how many of its messages each has read.
         */
        final Map<String, Integer> readCount = new HashMap<>();
        long lastSequence;
    }
}
