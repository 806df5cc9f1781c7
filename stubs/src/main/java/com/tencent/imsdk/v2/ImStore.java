/*
 * The state of the Tencent IM stand-in (see V2TIMManager for why the IM SDK is a stand-in), kept in
 * memory: every user's C2C conversations, each with its messages (oldest first) and the number of
 * them the user has not read, and the conversation listeners of this client. Listeners hear of the
 * conversations of the user logged in at the time of the change. As with the SDK, results and
 * events reach the app later, on the main thread (post).
 */
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.TIMFriendshipManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class ImStore {

    static final ImStore INSTANCE = new ImStore();

    private static final class Conversation {
        final List<V2TIMMessage> messages = new ArrayList<>();
        int unreadCount;
        long lastSeq;
    }

    /** owner → other user → their conversation. */
    private final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    private final List<V2TIMConversationListener> listeners = new CopyOnWriteArrayList<>();
    private long seq;

    private ImStore() {
    }

    /** Runs the result or event on the main thread, after the call that caused it has returned. */
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    void addListener(V2TIMConversationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void removeListener(V2TIMConversationListener listener) {
        listeners.remove(listener);
    }

    /** Adds the message to the sender's and the receiver's conversation; the receiver has one more unread. */
    V2TIMMessage sendText(String sender, String receiver, String text) {
        V2TIMMessage message;
        boolean newForSender;
        boolean newForReceiver = false;
        synchronized (this) {
            seq++;
            message = new V2TIMMessage(String.valueOf(seq), sender, receiver, text, System.currentTimeMillis() / 1000);
            newForSender = add(sender, receiver, message, false);
            if (!receiver.equals(sender)) {
                newForReceiver = add(receiver, sender, message, true);
            }
        }
        notifyListeners(sender, receiver, newForSender);
        if (!receiver.equals(sender)) {
            notifyListeners(receiver, sender, newForReceiver);
        }
        return message;
    }

    /** The owner's conversations, the one with the newest message first, from index nextSeq on. */
    synchronized List<V2TIMConversation> conversations(String owner, long nextSeq, int count) {
        List<Map.Entry<String, Conversation>> entries = new ArrayList<>(conversationsOf(owner).entrySet());
        entries.sort((a, b) -> Long.compare(b.getValue().lastSeq, a.getValue().lastSeq));
        List<V2TIMConversation> page = new ArrayList<>();
        // Here nextSeq is an index into the list sorted above, where the SDK's nextSeq is a cursor
        // taken from the previous page's result.
        for (int i = (int) Math.min(nextSeq, entries.size()); i < entries.size() && page.size() < count; i++) {
            page.add(snapshot(entries.get(i).getKey(), entries.get(i).getValue()));
        }
        return page;
    }

    /** Up to count messages of the conversation older than lastMsg (all when null), newest first. */
    synchronized List<V2TIMMessage> history(String owner, String userID, int count, V2TIMMessage lastMsg) {
        Conversation conversation = conversationsOf(owner).get(userID);
        if (conversation == null) {
            return new ArrayList<>();
        }
        int end = conversation.messages.size();
        if (lastMsg != null) {
            int index = conversation.messages.indexOf(lastMsg);
            end = index < 0 ? 0 : index;
        }
        List<V2TIMMessage> page = new ArrayList<>(conversation.messages.subList(Math.max(0, end - count), end));
        Collections.reverse(page);
        return page;
    }

    void markRead(String owner, String userID) {
        synchronized (this) {
            Conversation conversation = conversationsOf(owner).get(userID);
            if (conversation == null || conversation.unreadCount == 0) {
                return;
            }
            conversation.unreadCount = 0;
        }
        notifyListeners(owner, userID, false);
    }

    private boolean add(String owner, String userID, V2TIMMessage message, boolean unread) {
        Map<String, Conversation> ofOwner = conversationsOf(owner);
        Conversation conversation = ofOwner.get(userID);
        boolean created = conversation == null;
        if (created) {
            conversation = new Conversation();
            ofOwner.put(userID, conversation);
        }
        conversation.messages.add(message);
        conversation.lastSeq = seq;
        if (unread) {
            conversation.unreadCount++;
        }
        return created;
    }

    private Map<String, Conversation> conversationsOf(String owner) {
        return conversations.computeIfAbsent(owner, o -> new HashMap<>());
    }

    /** Shown under the other user's IM nickname and avatar when they have set them. */
    private V2TIMConversation snapshot(String userID, Conversation conversation) {
        Object nick = TIMFriendshipManager.getInstance().getProfileValue(userID, "Tag_Profile_IM_Nick");
        Object face = TIMFriendshipManager.getInstance().getProfileValue(userID, "Tag_Profile_IM_Image");
        String showName = nick == null || nick.toString().isEmpty() ? userID : nick.toString();
        V2TIMMessage last = conversation.messages.isEmpty() ? null : conversation.messages.get(conversation.messages.size() - 1);
        return new V2TIMConversation("c2c_" + userID, V2TIMConversation.V2TIM_C2C, userID, showName,
                face == null ? "" : face.toString(), conversation.unreadCount, last);
    }

    private void notifyListeners(String owner, String userID, boolean created) {
        if (!owner.equals(V2TIMManager.getInstance().getLoginUser())) {
            return;
        }
        V2TIMConversation changed;
        synchronized (this) {
            changed = snapshot(userID, conversationsOf(owner).get(userID));
        }
        List<V2TIMConversation> list = Collections.singletonList(changed);
        post(() -> {
            for (V2TIMConversationListener listener : listeners) {
                if (created) {
                    listener.onNewConversation(list);
                } else {
                    listener.onConversationChanged(list);
                }
            }
        });
    }
}
