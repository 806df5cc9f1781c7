/*
 * Binds the search layout: an EditText for input, two ImageViews, a result RelativeLayout, two
 * RecyclerViews, a SlidingTabLayout and a ViewPager, under a LinearLayout root. inflate creates
 * the tree and bind looks up the eight children by ID in a fixed order. It throws a
 * NullPointerException naming the first ID not found, so the private constructor only ever
 * receives non-null views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;

import app.ui.R;

import com.calvatro.comp.ui.base.tablayout.SlidingTabLayout;

public final class SearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearchWords;

  @NonNull
  public final ImageView ivCleanWord;

  @NonNull
  public final ImageView ivTitleBack;

  /**
   * Bound from R.id.layout_search_result, not from an ID matching the field name.
   */
  @NonNull
  public final RelativeLayout layoutResult;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchHot;

  @NonNull
  public final SlidingTabLayout stlTabSearchType;

  @NonNull
  public final ViewPager vpSearchPage;

  /**
   * The constructor parameter layoutSearchResult is stored in the field layoutResult; bind passes
   * its local layoutResult in that position.
   */
  private SearchBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearchWords,
      @NonNull ImageView ivCleanWord, @NonNull ImageView ivTitleBack,
      @NonNull RelativeLayout layoutSearchResult, @NonNull RecyclerView rvSearchHistory,
      @NonNull RecyclerView rvSearchHot, @NonNull SlidingTabLayout stlTabSearchType,
      @NonNull ViewPager vpSearchPage) {
    this.rootView = rootView;
    this.etSearchWords = etSearchWords;
    this.ivCleanWord = ivCleanWord;
    this.ivTitleBack = ivTitleBack;
    this.layoutResult = layoutSearchResult;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchHot = rvSearchHot;
    this.stlTabSearchType = stlTabSearchType;
    this.vpSearchPage = vpSearchPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToParent false; attaching is done by hand, so a null parent with
    // attachToParent true throws NullPointerException.
    View root = inflater.inflate(R.layout.search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before looking up, so the error path reads the ID of the view that failed.
    // For example, if rv_search_history and vp_search_page are both absent, only rv_search_history
    // is reported.
    missingId: {
      id = R.id.et_search_words;
      EditText etSearchWords = rootView.findViewById(id);
      if (etSearchWords == null) {
        break missingId;
      }

      id = R.id.iv_clean_word;
      ImageView ivCleanWord = rootView.findViewById(id);
      if (ivCleanWord == null) {
        break missingId;
      }

      id = R.id.iv_title_back;
      ImageView ivTitleBack = rootView.findViewById(id);
      if (ivTitleBack == null) {
        break missingId;
      }

      // The lookup uses layout_search_result while the local and the field are named layoutResult;
      // renaming either leaves this ID unchanged.
      id = R.id.layout_search_result;
      RelativeLayout layoutResult = rootView.findViewById(id);
      if (layoutResult == null) {
        break missingId;
      }

      id = R.id.rv_search_history;
      RecyclerView rvSearchHistory = rootView.findViewById(id);
      if (rvSearchHistory == null) {
        break missingId;
      }

      id = R.id.rv_search_hot;
      RecyclerView rvSearchHot = rootView.findViewById(id);
      if (rvSearchHot == null) {
        break missingId;
      }

      id = R.id.stl_tab_search_type;
      // Assignment casts the found view to SlidingTabLayout; a view of another class here throws
      // ClassCastException before the null check.
      SlidingTabLayout stlTabSearchType = rootView.findViewById(id);
      if (stlTabSearchType == null) {
        break missingId;
      }

      id = R.id.vp_search_page;
      ViewPager vpSearchPage = rootView.findViewById(id);
      if (vpSearchPage == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null; the root must be a LinearLayout or
      // the cast throws.
      return new SearchBinding((LinearLayout) rootView, etSearchWords, ivCleanWord, ivTitleBack,
          layoutResult, rvSearchHistory, rvSearchHot, stlTabSearchType, vpSearchPage);
    }
    // getResourceName gives the readable name of the missing ID for the message and throws
    // Resources.NotFoundException if the ID is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
