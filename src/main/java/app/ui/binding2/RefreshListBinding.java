/*
 * Binds a layout holding a RecyclerView and a SpringView under a LinearLayout root. Inflate
 * produces the tree from its layout resource and bind finds both children by ID, in that order,
 * before building the instance. A missing child ends in a NullPointerException naming it.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.liaoinstan.springview.widget.SpringView;

import app.module.user.ui.ResourceIds;

/**
 * viewBinding 对应的布局文件
 */
public final class RefreshListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvView;

  /**
   * Found separately from rvView; bind does not check how the two are nested, only that both exist
   * somewhere under the root.
   */
  @NonNull
  public final SpringView svCollectionRefresh;

  private RefreshListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvView,
      @NonNull SpringView svCollectionRefresh) {
    this.rootView = rootView;
    this.rvView = rvView;
    this.svCollectionRefresh = svCollectionRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached below just when attachToParent is
    // true.
    View root = inflater.inflate(ResourceIds.LayoutRes.layoutRefreshList, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both children are absent, only rvView is reported, since the block is left at its
      // lookup.
      id = ResourceIds.IdRes.rvView;
      RecyclerView rvView = rootView.findViewById(id);
      if (rvView == null) {
        break missingId;
      }

      id = ResourceIds.IdRes.svCollectionRefresh;
      SpringView svCollectionRefresh = rootView.findViewById(id);
      if (svCollectionRefresh == null) {
        break missingId;
      }

      return new RefreshListBinding((LinearLayout) rootView, rvView, svCollectionRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
