/*
 * Turns the chat_input layout into typed view references. These cover the mention-aware text
 * field, the voice and send buttons, the face and more icons, the more-groups container and the
 * voice switch. inflate builds the tree and hands the root to bind. bind looks the seven views up
 * in a fixed order and stores them with the root. Field names differ from the layout IDs, so each
 * field notes its ID.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.im.component.inputmore.TIMMentionEditText;

public final class ChatInputBinding implements ViewBinding {
    /**
     * Root of the layout, returned by getRoot. bind casts it to LinearLayout, so chat_input must
     * have a LinearLayout at the top.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.chat_message_input.
     */
    @NonNull
    public final TIMMentionEditText messageInput;

    /**
     * Filled from R.id.chat_voice_input.
     */
    @NonNull
    public final Button voiceInputButton;

    /**
     * Filled from R.id.face_btn.
     */
    @NonNull
    public final ImageView faceButton;

    /**
     * Filled from R.id.more_btn.
     */
    @NonNull
    public final ImageView moreButton;

    @NonNull
    public final RelativeLayout moreGroups;

    /**
     * Filled from R.id.send_btn.
     */
    @NonNull
    public final Button sendButton;

    /**
     * Filled from R.id.voice_input_switch.
     */
    @NonNull
    public final ImageView voiceSwitch;

    /**
     * bind passes the views in this order. The two Buttons and the three ImageViews share types,
     * so a reordering here or there would compile and assign the wrong views.
     */
    private ChatInputBinding(@NonNull LinearLayout rootView,
                             @NonNull TIMMentionEditText chatMessageInput, @NonNull Button chatVoiceInput,
                             @NonNull ImageView faceBtn, @NonNull ImageView moreBtn,
                             @NonNull RelativeLayout moreGroups, @NonNull Button sendBtn,
                             @NonNull ImageView voiceInputSwitch) {
        this.rootView = rootView;
        this.messageInput = chatMessageInput;
        this.voiceInputButton = chatVoiceInput;
        this.faceButton = faceBtn;
        this.moreButton = moreBtn;
        this.moreGroups = moreGroups;
        this.sendButton = sendBtn;
        this.voiceSwitch = voiceInputSwitch;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params during inflation.
        // Attaching happens in the addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.chat_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChatInputBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; id then holds the ID to report.
        int id;
        missingId: {
            // Lookups run from chat_message_input to voice_input_switch. With several views
            // absent, only the first in this order appears in the exception.
            id = R.id.chat_message_input;
            TIMMentionEditText chatMessageInput = rootView.findViewById(id);
            if (chatMessageInput == null) {
                break missingId;
            }

            id = R.id.chat_voice_input;
            Button chatVoiceInput = rootView.findViewById(id);
            if (chatVoiceInput == null) {
                break missingId;
            }

            id = R.id.face_btn;
            ImageView faceBtn = rootView.findViewById(id);
            if (faceBtn == null) {
                break missingId;
            }

            id = R.id.more_btn;
            ImageView moreBtn = rootView.findViewById(id);
            if (moreBtn == null) {
                break missingId;
            }

            id = R.id.more_groups;
            RelativeLayout moreGroups = rootView.findViewById(id);
            if (moreGroups == null) {
                break missingId;
            }

            id = R.id.send_btn;
            Button sendBtn = rootView.findViewById(id);
            if (sendBtn == null) {
                break missingId;
            }

            id = R.id.voice_input_switch;
            ImageView voiceInputSwitch = rootView.findViewById(id);
            if (voiceInputSwitch == null) {
                break missingId;
            }

            // Reached only after all seven lookups succeed. The cast then throws
            // ClassCastException if the root is not a LinearLayout.
            return new ChatInputBinding((LinearLayout) rootView, chatMessageInput, chatVoiceInput,
                    faceBtn, moreBtn, moreGroups, sendBtn, voiceInputSwitch);
        }
        // Converts the failing ID to its resource name so the message is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
