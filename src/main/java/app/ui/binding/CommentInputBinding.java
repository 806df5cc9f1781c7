/*
 * Inflates the comment input layout and holds its child views in final fields so callers reach
 * them without repeated lookups. Both inflate overloads end in bind, which resolves each required
 * view by id in a fixed order and throws on the first one it cannot find. A returned binding
 * therefore always holds a non-null reference for every field.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class CommentInputBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final RoundedImageView header;

    @NonNull
    public final RelativeLayout inputDialogLayout;

    /**
     * Not found by id: bind stores the root view itself here, so this field and getRoot return the
     * same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout outsideLayout;

    @NonNull
    public final TextView sendButton;

    private CommentInputBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputText,
                                @NonNull RoundedImageView header,
                                @NonNull RelativeLayout inputDialogLayout,
                                @NonNull RelativeLayout outsideLayout, @NonNull TextView sendButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.header = header;
        this.inputDialogLayout = inputDialogLayout;
        this.outsideLayout = outsideLayout;
        this.sendButton = sendButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommentInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed but never attached here, so the inflater can build layout params
        // for it while still returning the layout's own root. If the inflater attached, it would
        // return the parent instead and bind would search the wrong view.
        View root = inflater.inflate(AppResources.LayoutIds.comment_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommentInputBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.et_input_message;
            EditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iv_header;
            RoundedImageView header = rootView.findViewById(id);
            if (header == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rl_inputdlg_view;
            RelativeLayout inputDialogLayout = rootView.findViewById(id);
            if (inputDialogLayout == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a RelativeLayout, and
            // id is not updated because no lookup happens.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

            id = AppResources.ViewIds.tv_send;
            TextView sendButton = rootView.findViewById(id);
            if (sendButton == null) {
                break missingId;
            }

            return new CommentInputBinding((RelativeLayout) rootView, inputText, header,
                    inputDialogLayout, outsideLayout, sendButton);
        }
        // Holds the id set just before the failing lookup. For example, if iv_header is absent, id
        // was reassigned from et_input_message to iv_header before the break, so the message names
        // iv_header.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
