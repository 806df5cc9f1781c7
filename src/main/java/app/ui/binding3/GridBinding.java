package app.ui.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import app.ui.base.R;
import b.b.j0;
import b.b.k0;
import b.n0.c_2;

import java.util.Objects;

/**
 * The grid layout is a single GridView, so rootView and gridView always refer to the same object.
 */
public final class GridBinding implements c_2 {
  @j0
  private final GridView rootView;

  @j0
  public final GridView gridView;

  private GridBinding(@j0 GridView rootView, @j0 GridView chartFaceGv) {
    this.rootView = rootView;
    this.gridView = chartFaceGv;
  }

  @Override
  @j0
  public GridView a() {
    return rootView;
  }

  @j0
  public static GridBinding inflate(@j0 LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @j0
  public static GridBinding inflate(@j0 LayoutInflater inflater,
      @k0 ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @j0
  public static GridBinding bind(@j0 View rootView) {
    // There are no child ids to check. Without this check, a null root would pass the cast and be
    // stored silently.
    Objects.requireNonNull(rootView, "rootView");
    GridView gridView = (GridView) rootView;
    return new GridBinding(gridView, gridView);
  }
}
