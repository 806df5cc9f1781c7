/*
 * Wraps the profile_icon layout, a RelativeLayout root holding a SynthesizedImageView. bind finds
 * the image by id and exposes the root a second time as profileIconGroup; both inflate overloads
 * end in bind.
 */
package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.ui.base.R;

import com.calvatro.comp.ui.base.im.component.SynthesizedImageView;

public final class ProfileIconBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SynthesizedImageView profileIcon;

  /**
   * Refers to the same view as rootView and getRoot, not to a child found by id.
   */
  @NonNull
  public final RelativeLayout profileIconGroup;

  private ProfileIconBinding(@NonNull RelativeLayout rootView,
      @NonNull SynthesizedImageView profileIcon,
      @NonNull RelativeLayout profileIconGroup) {
    this.rootView = rootView;
    this.profileIcon = profileIcon;
    this.profileIconGroup = profileIconGroup;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; when attachToParent is true the view is added with
    // addView, so parent must be non-null.
    View root = inflater.inflate(R.layout.profile_icon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileIconBinding bind(@NonNull View rootView) {
    // id keeps the last looked-up view id, so a missing view is reported by name.
    int id;
    missingId: {
      id = R.id.profile_icon;
      SynthesizedImageView profileIcon = (SynthesizedImageView) rootView.findViewById(id);
      if (profileIcon == null) {
        break missingId;
      }

      // The root view itself is the icon group.
      RelativeLayout profileIconGroup = (RelativeLayout) rootView;

      // The same root is passed for both the root and the group field, so the holder keeps two
      // references to one view.
      return new ProfileIconBinding((RelativeLayout) rootView, profileIcon, profileIconGroup);
    }
    // Only profile_icon can be missing here, since the group is the root itself and needs no
    // lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
