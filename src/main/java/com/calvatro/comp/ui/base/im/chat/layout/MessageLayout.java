/*
 * Keeps the messages in one list, oldest first, and shows them through an adapter whose first row
 * is a zero-height header. Every adapter position is therefore the message index plus one. New
 * messages are appended and older pages are prepended. When scrolling comes to rest at the top,
 * the next older page is requested once; no further request goes out until setMessages or
 * addOlderMessages clears the loading flag. Style setters rebind all rows, and click callbacks
 * receive adapter positions rather than message indexes.
 */
package com.calvatro.comp.ui.base.im.chat.layout;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.calvatro.comp.ui.base.im.component.UserIconView;

import app.ui.base.R;
import app.ui.base.message.MessageInfo;

/**
 * The messages of a chat, oldest at the top: the other user's on the left, the user's own on the
 * right, each in a bubble beside the sender's avatar, with the time over a message sent 5 minutes
 * or more after the one before. Adapter position 0 is the header where older messages come in
 * (scrolling to the top asks the load-more handler for them), so message i is at position i + 1.
 */
public class MessageLayout extends RecyclerView {

    /**
     * Positions passed here are adapter positions; subtract 1 to get the message index.
     */
    public interface OnItemClickListener {
        void onMessageLongClick(View view, int position, MessageInfo messageInfo);

        void onUserIconClick(View view, int position, MessageInfo messageInfo);
    }

    /**
     * Called when the list rests at its top. The page it asks for must come back through
     * setMessages or addOlderMessages, even an empty one, or no further request is made.
     */
    public interface OnLoadMoreHandler {
        void loadMore();
    }

    /**
     * Five minutes in milliseconds, 300000. Messages at 10:00:00 and 10:04:59 share one time
     * label, but one at 10:05:00 gets its own.
     */
    private static final long TIME_GAP_MS = 5 * 60 * 1000;

    /**
     * View type of adapter position 0, the empty header. Every other position is a message.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_MESSAGE = 1;

    /**
     * Oldest first: index i shows at adapter position i + 1.
     */
    private final List<MessageInfo> messages = new ArrayList<>();
    /**
     * 40dp converted to pixels and rounded, so density 2.75 gives 110.
     */
    private final int avatarSize;
    /**
     * Stays 0, meaning square corners, until setAvatarRadius is called.
     */
    private int avatarRadius;
    /**
     * A null bubble leaves that side's content without a background.
     */
    private Drawable leftBubble;
    private Drawable rightBubble;
    private int leftFontColor = Color.BLACK;
    private int rightFontColor = Color.BLACK;
    private OnItemClickListener onItemClickListener;
    private OnLoadMoreHandler loadMoreHandler;
    /**
     * True from the moment older messages are requested until a page arrives, so one scroll cannot
     * request twice.
     */
    private boolean loadingOlder;

    public MessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        avatarSize = Math.round(40 * getResources().getDisplayMetrics().density);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new MessageAdapter());
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // When canScrollVertically(-1) is false the list cannot move up, so it is at its
                // top. A list too short to scroll counts as at its top whenever a scroll ends.
                if (newState == SCROLL_STATE_IDLE && !canScrollVertically(-1) && loadMoreHandler != null && !loadingOlder) {
                    // Set before calling, so a handler that delivers its page immediately clears
                    // the flag instead of having it set again afterwards.
                    loadingOlder = true;
                    loadMoreHandler.loadMore();
                }
            }
        });
    }

    /** The width and height of the avatars, in pixels. */
    public int getAvatarSize() {
        return avatarSize;
    }

    public void setAvatarRadius(int radius) {
        avatarRadius = radius;
        // Each style setter rebinds every row so rows already on screen take the new value.
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftBubble(Drawable bubble) {
        leftBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightBubble(Drawable bubble) {
        rightBubble = bubble;
        getAdapter().notifyDataSetChanged();
    }

    public void setLeftChatContentFontColor(int color) {
        leftFontColor = color;
        getAdapter().notifyDataSetChanged();
    }

    public void setRightChatContentFontColor(int color) {
        rightFontColor = color;
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void setLoadMoreHandler(OnLoadMoreHandler handler) {
        loadMoreHandler = handler;
    }

    /** The oldest message shown, or null. */
    public MessageInfo getOldestMessage() {
        return messages.isEmpty() ? null : messages.get(0);
    }

    /** Shows the newest page, scrolled to its end. */
    public void setMessages(List<MessageInfo> page) {
        loadingOlder = false;
        messages.clear();
        messages.addAll(page);
        getAdapter().notifyDataSetChanged();
        scrollToEnd();
    }

    public void addOlderMessages(List<MessageInfo> page) {
        // An empty page still clears the flag. This is how a failed or exhausted load lets the
        // next top scroll try again.
        loadingOlder = false;
        messages.addAll(0, page);
        // The range starts at 1, after the header: three older messages take positions 1 to 3 and
        // the rest shift down by three.
        getAdapter().notifyItemRangeInserted(1, page.size());
    }

    public void addMessage(MessageInfo message) {
        messages.add(message);
        // After the add, the new message's index is size - 1, so its position is size. With 3
        // messages before, it goes to position 4.
        getAdapter().notifyItemInserted(messages.size());
        scrollToEnd();
    }

    /** The menu of message index (its text can be copied). */
    public void showItemPopMenu(int index, MessageInfo messageInfo, View view) {
        PopupMenu menu = new PopupMenu(getContext(), view);
        menu.getMenu().add("复制");
        // The menu holds one item, so any item click copies.
        menu.setOnMenuItemClickListener(item -> {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            // Copies the message's extra, the same text the row's body shows, with the clip
            // labelled "message".
            clipboard.setPrimaryClip(ClipData.newPlainText("message", messageInfo.getExtra()));
            return true;
        });
        menu.show();
    }

    private void scrollToEnd() {
        // messages.size() is the last adapter position. With no messages it is 0, the header.
        scrollToPosition(messages.size());
    }

    private static CharSequence formatTime(Context context, long millis) {
        int flags = DateUtils.FORMAT_SHOW_TIME;
        // Today's messages show only the time; older ones add the date. Both follow the device's
        // locale.
        if (!DateUtils.isToday(millis)) {
            flags |= DateUtils.FORMAT_SHOW_DATE;
        }
        return DateUtils.formatDateTime(context, millis, flags);
    }

    private static class MessageHolder extends ViewHolder {
        final TextView time;
        final UserIconView leftIcon;
        final UserIconView rightIcon;
        final LinearLayout bubbleRow;
        final FrameLayout content;
        final TextView body;

        MessageHolder(View itemView) {
            super(itemView);
            time = itemView.findViewById(R.id.chat_time_tv);
            leftIcon = itemView.findViewById(R.id.left_user_icon_view);
            rightIcon = itemView.findViewById(R.id.right_user_icon_view);
            // The bubble row is whatever view contains msg_content_ll. It must be a LinearLayout,
            // both for this cast and for the gravity set during binding.
            bubbleRow = (LinearLayout) itemView.findViewById(R.id.msg_content_ll).getParent();
            content = itemView.findViewById(R.id.msg_content_fl);
            // Inflated into content with attach set to true, so inflate returns content and the
            // body is found inside it. Each holder inflates its body once.
            body = (TextView) LayoutInflater.from(itemView.getContext())
                    .inflate(R.layout.message_body, content, true).findViewById(R.id.msg_body_tv);
        }
    }

    private class MessageAdapter extends Adapter<ViewHolder> {

        @Override
        public int getItemCount() {
            // One more than the message count, to make room for the header.
            return messages.size() + 1;
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEADER : TYPE_MESSAGE;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER) {
                View header = new View(parent.getContext());
                // Zero height, so the header takes no space and only shifts positions to start at
                // 1.
                header.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, 0));
                // ViewHolder is abstract, so an empty anonymous subclass holds the header.
                return new ViewHolder(header) {
                };
            }
            return new MessageHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.chat_message_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
            // The header has nothing to bind.
            if (!(viewHolder instanceof MessageHolder)) {
                return;
            }
            MessageHolder holder = (MessageHolder) viewHolder;
            MessageInfo message = messages.get(position - 1);
            // The first message always shows its time. Any other compares with the message before
            // it, at index position - 2.
            boolean showTime = position == 1 || message.getMsgTime() - messages.get(position - 2).getMsgTime() >= TIME_GAP_MS;
            holder.time.setVisibility(showTime ? VISIBLE : GONE);
            holder.time.setText(formatTime(getContext(), message.getMsgTime()));

            boolean self = message.isSelf();
            UserIconView icon = self ? holder.rightIcon : holder.leftIcon;
            // The unused side is INVISIBLE rather than GONE, so its slot keeps its space in the
            // row.
            holder.leftIcon.setVisibility(self ? INVISIBLE : VISIBLE);
            holder.rightIcon.setVisibility(self ? VISIBLE : INVISIBLE);
            icon.setRadius(avatarRadius);
            icon.setIconUrl(message.getFaceUrl());
            // Set on every bind, replacing the recycled row's listener. getAdapterPosition is read
            // at click time, so it reflects inserts made since binding, while message stays the
            // one bound here.
            icon.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onUserIconClick(v, holder.getAdapterPosition(), message);
                }
            });

            holder.bubbleRow.setGravity(self ? Gravity.END : Gravity.START);
            Drawable bubble = self ? rightBubble : leftBubble;
            // Each row gets its own mutated copy of the bubble from its constant state, so rows do
            // not share drawable state or bounds.
            holder.content.setBackground(bubble == null ? null : bubble.getConstantState().newDrawable().mutate());
            holder.body.setTextColor(self ? rightFontColor : leftFontColor);
            holder.body.setText(message.getExtra());
            holder.content.setOnLongClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onMessageLongClick(v, holder.getAdapterPosition(), message);
                }
                // Returning true consumes the long press so no click follows it.
                return true;
            });
        }
    }
}
