/*
 * Binds a layout made of a LinearLayout root and seven RelativeLayout rows, exposing each row as a
 * public field. inflate inflates the layout detached, adds it to the parent only on request, then
 * calls bind; bind can also be used on a root inflated elsewhere. bind searches for the seven rows
 * one at a time and stops at the first one absent, throwing a NullPointerException whose message
 * carries that id's resource name, so an instance exists only when all seven were found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

public final class ReportReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout delinquency;

  @NonNull
  public final RelativeLayout other;

  @NonNull
  public final RelativeLayout plagiarize;

  @NonNull
  public final RelativeLayout pornographic;

  @NonNull
  public final RelativeLayout pretend;

  @NonNull
  public final RelativeLayout spam;

  @NonNull
  public final RelativeLayout swindle;

  /**
   * Arguments come in the same order as the lookups in bind, and each goes to the field of
   * matching name without checks, since bind has already ruled out null.
   */
  private ReportReasonBinding(@NonNull LinearLayout rootView,
    @NonNull RelativeLayout layoutDelinquency, @NonNull RelativeLayout layoutOther,
    @NonNull RelativeLayout layoutPlagiarize, @NonNull RelativeLayout layoutPornographic,
    @NonNull RelativeLayout layoutPretend, @NonNull RelativeLayout layoutSpam,
    @NonNull RelativeLayout layoutSwindle) {
    this.rootView = rootView;
    this.delinquency = layoutDelinquency;
    this.other = layoutOther;
    this.plagiarize = layoutPlagiarize;
    this.pornographic = layoutPornographic;
    this.pretend = layoutPretend;
    this.spam = layoutSpam;
    this.swindle = layoutSwindle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater size the root with the parent's layout params
    // while still returning the inflated root itself, which bind needs.
    View root = inflater.inflate(AppResources.LayoutIds.report_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportReasonBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id to report it below.
    int id;
    // Lookup order decides the report: with both layout_pretend and layout_spam missing, the break
    // happens at layout_pretend and the message names it.
    missingId: {
      id = AppResources.ViewIds.layout_delinquency;
      RelativeLayout layoutDelinquency = rootView.findViewById(id);
      if (layoutDelinquency == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_other;
      RelativeLayout layoutOther = rootView.findViewById(id);
      if (layoutOther == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_plagiarize;
      RelativeLayout layoutPlagiarize = rootView.findViewById(id);
      if (layoutPlagiarize == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_pornographic;
      RelativeLayout layoutPornographic = rootView.findViewById(id);
      if (layoutPornographic == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_pretend;
      RelativeLayout layoutPretend = rootView.findViewById(id);
      if (layoutPretend == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_spam;
      RelativeLayout layoutSpam = rootView.findViewById(id);
      if (layoutSpam == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_swindle;
      RelativeLayout layoutSwindle = rootView.findViewById(id);
      if (layoutSwindle == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root of any type other than LinearLayout throws
      // ClassCastException here.
      return new ReportReasonBinding((LinearLayout) rootView, layoutDelinquency, layoutOther,
          layoutPlagiarize, layoutPornographic, layoutPretend, layoutSpam, layoutSwindle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
