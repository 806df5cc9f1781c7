/*
 * Holds the chat's input bar and passes its actions to listeners the host sets. The send button
 * gives the typed text to the message handler, and the more button calls the permission listener.
 * openAlbum lets the start-activity listener decide whether the album starts. Any listener may be
 * left unset, and then its action does nothing.
 */
package com.calvatro.comp.ui.base.im.chat.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.ui.base.R;

/**
 * The input bar of a chat: a text field with a send button, and a button that asks for the album
 * (through the permission request listener, which calls openAlbum once storage may be read).
 */
public class InputLayout extends LinearLayout {

    /** Told to request the permission the album needs. */
    public interface OnRequestPermissionListener {
        void onRequestPermission();
    }

    /** Asked to start the album: handleStartActivity() true means it starts it in onStartActivity(). */
    public interface OnStartActivityListener {
        boolean handleStartActivity();

        void onStartActivity();
    }

    /** Takes the text to send. */
    public interface MessageHandler {
        void sendMessage(String text);
    }

    private final EditText messageInput;
    /**
     * All three are set through their setters and may stay null.
     */
    private OnRequestPermissionListener requestPermissionListener;
    private OnStartActivityListener startActivityListener;
    private MessageHandler messageHandler;

    public InputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.chat_input, this);
        messageInput = findViewById(R.id.chat_message_input);
        findViewById(R.id.send_btn).setOnClickListener(v -> {
            // Empty or blank text is not sent.
            String text = messageInput.getText().toString();
            // Only the check trims. The text is sent exactly as typed, so "  hi " keeps its
            // spaces. With no handler set, the field keeps its text.
            if (text.trim().isEmpty() || messageHandler == null) {
                return;
            }
            // Cleared before the send starts, so the field ends up empty whatever the result.
            messageInput.setText("");
            messageHandler.sendMessage(text);
        });
        findViewById(R.id.more_btn).setOnClickListener(v -> {
            if (requestPermissionListener != null) {
                requestPermissionListener.onRequestPermission();
            }
        });
    }

    public void setMessageHandler(MessageHandler handler) {
        messageHandler = handler;
    }

    public void setRequestPermissionListener(OnRequestPermissionListener listener) {
        requestPermissionListener = listener;
    }

    public void setStartActivityListener(OnStartActivityListener listener) {
        startActivityListener = listener;
    }

    public void openAlbum() {
        // With no listener, or when handleStartActivity returns false, the album does not start.
        if (startActivityListener != null && startActivityListener.handleStartActivity()) {
            startActivityListener.onStartActivity();
        }
    }
}
