/*
 * Shows ConversationInfo entries as RecyclerView rows. setConversations replaces the backing list
 * and rebinds every row. The inner adapter fills each ConversationHolder from one entry, applies
 * the shared avatar radius, and wires the row click to the outside listener. The list, radius and
 * listener all live in this view and are read at bind or click time.
 */
package com.calvatro.comp.ui.base.im.conversation;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import com.calvatro.comp.ui.base.im.base.ConversationIconView;
import com.calvatro.comp.ui.base.im.component.UnreadCountTextView;

import app.ui.base.R;
import app.ui.base.im.conversation.ConversationInfo;
import app.ui.base.message.MessageInfo;

/**
 * The rows of the conversation list: the other user's avatar and name, the last message with its
 * time, and the unread badge.
 */
public class ConversationListLayout extends RecyclerView {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo messageInfo);
    }

    /**
     * The adapter's only data source, owned here and changed only by setConversations.
     */
    private final List<ConversationInfo> conversations = new ArrayList<>();
    /**
     * Applied to every row's icon at bind time; 0 until set.
     */
    private int itemAvatarRadius;
    private OnItemClickListener onItemClickListener;

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ConversationAdapter());
    }

    public void setItemAvatarRadius(int radius) {
        itemAvatarRadius = radius;
        // Rebinds all rows so that visible icons take the new radius as well.
        getAdapter().notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    /**
     * Copies the entries into this view's own list, so later changes to the caller's list do not
     * show. There is no diffing: every row rebinds.
     */
    public void setConversations(List<ConversationInfo> list) {
        conversations.clear();
        conversations.addAll(list);
        getAdapter().notifyDataSetChanged();
    }

    /**
     * Caches one row's views so binding does not search for them again.
     */
    private static class ConversationHolder extends ViewHolder {
        final ConversationIconView icon;
        final TextView title;
        final TextView lastMessage;
        final TextView time;
        final UnreadCountTextView unread;

        ConversationHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.conversation_icon);
            title = itemView.findViewById(R.id.conversation_title);
            lastMessage = itemView.findViewById(R.id.conversation_last_msg);
            time = itemView.findViewById(R.id.conversation_time);
            unread = itemView.findViewById(R.id.conversation_unread);
        }
    }

    private class ConversationAdapter extends Adapter<ConversationHolder> {

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        @NonNull
        @Override
        public ConversationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ConversationHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.conversation_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ConversationHolder holder, int position) {
            ConversationInfo conversation = conversations.get(position);
            holder.icon.setRadius(itemAvatarRadius);
            holder.icon.setIconUrl(conversation.getIconUrl());
            holder.title.setText(conversation.getTitle());
            MessageInfo last = conversation.getLastMessage();
            // Without a last message, both the text and the time are blank.
            holder.lastMessage.setText(last == null ? "" : last.getExtra());
            // DateUtils reads getMsgTime as epoch milliseconds. A message from today shows its
            // time of day; an older one shows its date.
            holder.time.setText(last == null ? "" : DateUtils.formatDateTime(getContext(), last.getMsgTime(),
                    DateUtils.isToday(last.getMsgTime()) ? DateUtils.FORMAT_SHOW_TIME : DateUtils.FORMAT_SHOW_DATE));
            holder.unread.setUnread(conversation.getUnRead());
            // The listener is read at click time, so setting it later still applies to rows
            // already bound. The position comes from getAdapterPosition at click time and may be
            // NO_POSITION (-1) while an update is pending. The conversation is the one captured at
            // bind time.
            holder.itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(v, holder.getAdapterPosition(), conversation);
                }
            });
        }
    }
}
