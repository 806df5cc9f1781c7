/*
 * Exposes the product_shield layout through typed fields: a shield ImageView, a status
 * RelativeLayout, a product RecyclerView and a SpringView, under a RelativeLayout root. The
 * inflate overloads produce the root view and delegate to bind, which finds the four children in a
 * fixed order and throws if any is absent, so a constructed binding always holds non-null
 * references.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.liaoinstan.springview.widget.SpringView;

public final class ProductShieldBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView shieldImage;

  @NonNull
  public final RelativeLayout shieldStatusLayout;

  @NonNull
  public final RecyclerView productList;

  @NonNull
  public final SpringView productSpring;

  private ProductShieldBinding(@NonNull RelativeLayout rootView, @NonNull ImageView shieldImage,
      @NonNull RelativeLayout shieldStatusLayout, @NonNull RecyclerView productList,
      @NonNull SpringView productSpring) {
    this.rootView = rootView;
    this.shieldImage = shieldImage;
    this.shieldStatusLayout = shieldStatusLayout;
    this.productList = productList;
    this.productSpring = productSpring;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductShieldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductShieldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from the parent without adding it, and returns the root itself.
    View root = inflater.inflate(AppResources.LayoutIds.product_shield, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductShieldBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is shield image, status layout, list, spring; id is reassigned before each
    // find, so the exception reports the first of these that is missing.
    missingId: {
      id = AppResources.ViewIds.iv_shield;
      ImageView shieldImage = rootView.findViewById(id);
      if (shieldImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_shield_status;
      RelativeLayout shieldStatusLayout = rootView.findViewById(id);
      if (shieldStatusLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_product;
      RecyclerView productList = rootView.findViewById(id);
      if (productList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.sv_product;
      SpringView productSpring = rootView.findViewById(id);
      if (productSpring == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout; binding a view of another type throws
      // ClassCastException here, after all four lookups have succeeded.
      return new ProductShieldBinding((RelativeLayout) rootView, shieldImage, shieldStatusLayout,
          productList, productSpring);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
