/*
 * Gives typed access to the three buttons of the gender_dialog layout, whose root must be a
 * LinearLayout. inflate and inflateAndAttach inflate the layout and delegate to bind. bind looks
 * up the cancel, man and woman buttons in that order and throws a NullPointerException naming the
 * first one not found.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calvatro.bizs.home.R;

public final class GenderDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button manButton;

    @NonNull
    public final Button womanButton;

    /**
     * Private, so instances come only from bind after every button has been checked for null.
     */
    private GenderDialogBinding(@NonNull LinearLayout rootView, @NonNull Button dialogCancelBtn,
            @NonNull Button dialogMan, @NonNull Button dialogWoman) {
        this.rootView = rootView;
        this.cancelButton = dialogCancelBtn;
        this.manButton = dialogMan;
        this.womanButton = dialogWoman;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static GenderDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflateAndAttach(inflater, null, false);
    }

    @NonNull
    public static GenderDialogBinding inflateAndAttach(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.gender_dialog, parent, false);
        // The view is attached only here, after inflating without attaching; a true flag with a
        // null parent fails at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GenderDialogBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // id keeps the last lookup tried. If dialog_man is missing, id stays R.id.dialog_man
            // when its check fails and the break is reached. The message names it even if
            // dialog_woman is missing too.
            id = R.id.dialog_cancel_btn;
            Button dialogCancelBtn = (Button) rootView.findViewById(id);
            if (dialogCancelBtn != null) {
                id = R.id.dialog_man;
                Button dialogMan = (Button) rootView.findViewById(id);
                if (dialogMan != null) {
                    id = R.id.dialog_woman;
                    Button dialogWoman = (Button) rootView.findViewById(id);
                    if (dialogWoman != null) {
                        return new GenderDialogBinding((LinearLayout) rootView, dialogCancelBtn,
                                dialogMan, dialogWoman);
                    }
                }
            }
            break missingId;
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
