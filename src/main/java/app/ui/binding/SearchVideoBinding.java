/*
 * Binds the search_video layout: a MultiStateView and a RecyclerView inside a LinearLayout root.
 * bind finds both by id and constructs the binding only when both exist; the inflate overloads
 * just produce the root from the layout resource, optionally attach it, and delegate to bind.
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

import com.kennyc.view.MultiStateView;

public final class SearchVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MultiStateView searchVideoState;

  @NonNull
  public final RecyclerView searchComposList;

  private SearchVideoBinding(@NonNull LinearLayout rootView,
      @NonNull MultiStateView searchVideoState, @NonNull RecyclerView searchComposList) {
    this.rootView = rootView;
    this.searchVideoState = searchVideoState;
    this.searchComposList = searchComposList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent with attachToRoot false, then added only on request, so
    // the method can hand the root view itself to bind.
    View root = inflater.inflate(AppResources.LayoutIds.search_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchVideoBinding bind(@NonNull View rootView) {
    int id;
    // Control leaves this labeled block either by returning a finished binding or by break, which
    // skips to the exception with id naming the missing view; the state view is checked before the
    // list.
    missingId: {
      id = AppResources.ViewIds.msv_search_video;
      MultiStateView searchVideoState = rootView.findViewById(id);
      if (searchVideoState == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_search_compos;
      RecyclerView searchComposList = rootView.findViewById(id);
      if (searchComposList == null) {
        break missingId;
      }

      return new SearchVideoBinding((LinearLayout) rootView, searchVideoState, searchComposList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
