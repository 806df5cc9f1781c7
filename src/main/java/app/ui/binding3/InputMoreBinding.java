/*
 * Turns the input_more layout into a reference to its single InputMoreLayout child under a
 * LinearLayout root. inflate builds the tree and hands it to bind, which finds the one view and
 * wraps it with the root.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import app.ui.base.R;
import com.calvatro.comp.ui.base.im.component.inputmore.InputMoreLayout;

public final class InputMoreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Filled from R.id.input_extra_area, a name that differs from this field's.
     */
    @NonNull
    public final InputMoreLayout inputMoreArea;

    private InputMoreBinding(@NonNull LinearLayout rootView,
                             @NonNull InputMoreLayout inputExtraArea) {
        this.rootView = rootView;
        this.inputMoreArea = inputExtraArea;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InputMoreBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputMoreBinding inflate(@NonNull LayoutInflater inflater,
                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so parent only supplies layout params. addView below
        // attaches the root and needs a non-null parent.
        View root = inflater.inflate(R.layout.input_more, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputMoreBinding bind(@NonNull View rootView) {
        // There is only one lookup, so the failure is handled inline and no labelled block is
        // needed to carry the ID to a shared throw.
        int id = R.id.input_extra_area;
        InputMoreLayout inputExtraArea = rootView.findViewById(id);
        if (inputExtraArea == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException if the root is not a LinearLayout.
        return new InputMoreBinding((LinearLayout) rootView, inputExtraArea);
    }
}
