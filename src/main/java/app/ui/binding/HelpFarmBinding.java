/*
 * Gives typed access to the help_farm layout: a LinearLayout root holding a RecyclerView and a
 * SpringView. The inflate overloads inflate the layout and hand the root to bind, which looks up
 * both children and throws if either is absent, so every field of a built instance is non-null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.liaoinstan.springview.widget.SpringView;

public final class HelpFarmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView helpFarmList;

  @NonNull
  public final SpringView helpFarmSpring;

  private HelpFarmBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView helpFarmList,
      @NonNull SpringView helpFarmSpring) {
    this.rootView = rootView;
    this.helpFarmList = helpFarmList;
    this.helpFarmSpring = helpFarmSpring;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpFarmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HelpFarmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root rather than the parent; the root is
    // added to the parent afterwards, and only when asked.
    View root = inflater.inflate(AppResources.LayoutIds.help_farm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpFarmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it names the view that was missing; the list
    // is looked up before the spring, so if both are missing the list's id is reported.
    missingId: {
      id = AppResources.ViewIds.rv_help_farm;
      RecyclerView helpFarmList = rootView.findViewById(id);
      if (helpFarmList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.spring_help_farm;
      SpringView helpFarmSpring = rootView.findViewById(id);
      if (helpFarmSpring == null) {
        break missingId;
      }

      return new HelpFarmBinding((LinearLayout) rootView, helpFarmList, helpFarmSpring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
