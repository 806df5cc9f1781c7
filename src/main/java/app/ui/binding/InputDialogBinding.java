/*
 * Inflates the input dialog layout and binds seven child views, plus the root, into final fields.
 * Inflation goes through bind, which walks the ids in order and throws with the name of the first
 * missing one. The root view fills two roles: the private rootView returned by getRoot and the
 * public outsideLayout.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class InputDialogBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final EditText inputText;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final RelativeLayout commentLayout;

    @NonNull
    public final LinearLayout inputDialogLayout;

    /**
     * Same object as the root, because bind assigns rootView here rather than looking up an id.
     */
    @NonNull
    public final RelativeLayout outsideLayout;

    @NonNull
    public final TextView cancelButton;

    /**
     * Required like the other views: a layout without tv_test makes bind throw.
     */
    @NonNull
    public final TextView testButton;

    private InputDialogBinding(@NonNull RelativeLayout rootView, @NonNull EditText inputText,
                               @NonNull TextView confirmButton, @NonNull RelativeLayout commentLayout,
                               @NonNull LinearLayout inputDialogLayout,
                               @NonNull RelativeLayout outsideLayout, @NonNull TextView cancelButton,
                               @NonNull TextView testButton) {
        this.rootView = rootView;
        this.inputText = inputText;
        this.confirmButton = confirmButton;
        this.commentLayout = commentLayout;
        this.inputDialogLayout = inputDialogLayout;
        this.outsideLayout = outsideLayout;
        this.cancelButton = cancelButton;
        this.testButton = testButton;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is not attached at inflate time, so the returned view is the layout root, not
        // the parent, which is what bind needs. The parent only supplies layout params.
        View root = inflater.inflate(AppResources.LayoutIds.input_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputDialogBinding bind(@NonNull View rootView) {
        // Each missing view jumps to the exception below.
        int id;
        missingId:
        {
            id = AppResources.ViewIds.et_input_message;
            EditText inputText = rootView.findViewById(id);
            if (inputText == null) {
                break missingId;
            }

            id = AppResources.ViewIds.iv_confirm;
            // The assignment casts whatever view has iv_confirm to TextView, so that id must name
            // a TextView or a subclass in this layout.
            TextView confirmButton = rootView.findViewById(id);
            if (confirmButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rl_comment;
            RelativeLayout commentLayout = rootView.findViewById(id);
            if (commentLayout == null) {
                break missingId;
            }

            id = AppResources.ViewIds.rl_inputdlg_view;
            // In this layout rl_inputdlg_view must be a LinearLayout. Each binding searches only
            // its own root, so the same id can have another type in other layouts.
            LinearLayout inputDialogLayout = rootView.findViewById(id);
            if (inputDialogLayout == null) {
                break missingId;
            }

            // Casting fails with ClassCastException unless the root is a RelativeLayout, and id
            // keeps tv_... no, id keeps rl_inputdlg_view until the next lookup reassigns it.
            RelativeLayout outsideLayout = (RelativeLayout) rootView;

            id = AppResources.ViewIds.tv_cancel_dialog;
            TextView cancelButton = rootView.findViewById(id);
            if (cancelButton == null) {
                break missingId;
            }

            id = AppResources.ViewIds.tv_test;
            TextView testButton = rootView.findViewById(id);
            if (testButton == null) {
                break missingId;
            }

            return new InputDialogBinding((RelativeLayout) rootView, inputText, confirmButton,
                    commentLayout, inputDialogLayout, outsideLayout, cancelButton, testButton);
        }
        // If, say, tv_cancel_dialog is missing, id was set to it just before the lookup. The
        // message then names tv_cancel_dialog, even though outsideLayout was bound between it and
        // the previous lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
