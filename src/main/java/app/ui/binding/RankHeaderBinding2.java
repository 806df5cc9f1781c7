/*
 * Binds the rank_header layout, whose root is a RelativeLayout, to twelve typed child views. These
 * are three LinearLayout sections, a RoundBackGround and eight TextViews split into month and week
 * groups. bind resolves the children one id at a time in a fixed order and passes each to the
 * private constructor. The constructor copies them into public final fields under different names;
 * for example, tv_diff_first_month ends up in monthDiffText. inflate creates the tree and hands
 * its root to bind, so both entry points share the same checks and the same failure message when a
 * child is missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.RoundBackGround;

public final class RankHeaderBinding2 implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final LinearLayout layoutGrade;

    @NonNull
    public final LinearLayout layoutLogin;

    @NonNull
    public final LinearLayout layoutNotMatch;

    @NonNull
    public final RoundBackGround loginBackground;

    /**
     * Holds the view found by tv_diff_first_month, and weekDiffText holds the one found by
     * tv_diff_first_week. The field names differ from the ids, so search by id when tracing them
     * from the layout.
     */
    @NonNull
    public final TextView monthDiffText;

    @NonNull
    public final TextView weekDiffText;


    @NonNull
    public final TextView monthLikeText;

    @NonNull
    public final TextView monthRankingText;

    @NonNull
    public final TextView monthTitleText;

    @NonNull
    public final TextView weekLikeText;

    @NonNull
    public final TextView weekRankingText;

    @NonNull
    public final TextView weekTitleText;

    /**
     * Arguments arrive in the same order bind looks them up. Swapping two TextView arguments would
     * still compile, since all eight share one type, and would silently put text in the wrong
     * field.
     */
    private RankHeaderBinding2(@NonNull RelativeLayout rootView, @NonNull LinearLayout layoutGrade,
                               @NonNull LinearLayout layoutLogin, @NonNull LinearLayout layoutNotMatch,
                               @NonNull RoundBackGround rbgLogin, @NonNull TextView tvDiffFirstMonth,
                               @NonNull TextView tvDiffFirstWeek, @NonNull TextView tvMonthLike,
                               @NonNull TextView tvMonthRanking, @NonNull TextView tvMonthTitle,
                               @NonNull TextView tvWeekLike, @NonNull TextView tvWeekRanking,
                               @NonNull TextView tvWeekTitle) {
        this.root = rootView;
        this.layoutGrade = layoutGrade;
        this.layoutLogin = layoutLogin;
        this.layoutNotMatch = layoutNotMatch;
        this.loginBackground = rbgLogin;
        this.monthDiffText = tvDiffFirstMonth;
        this.weekDiffText = tvDiffFirstWeek;
        this.monthLikeText = tvMonthLike;
        this.monthRankingText = tvMonthRanking;
        this.monthTitleText = tvMonthTitle;
        this.weekLikeText = tvWeekLike;
        this.weekRankingText = tvWeekRanking;
        this.weekTitleText = tvWeekTitle;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static RankHeaderBinding2 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RankHeaderBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // The inflater gets parent only for its layout parameters. The view is added by hand
        // afterwards so that the value handed to bind is the RelativeLayout root rather than
        // parent.
        View root = inflater.inflate(AppResources.LayoutIds.rank_header, parent, false);
        // If attachToParent is true and parent is null, addView throws a NullPointerException
        // before bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RankHeaderBinding2 bind(@NonNull View rootView) {
        // Holds the id of the view being looked up; reported if that view is missing.
        int id;
        missingId:
        {
            // Each step below first stores the id in id and then looks it up. Keeping that order
            // is what lets the error after the block name the right view.
            id = AppResources.ViewIds.layout_grade;
            LinearLayout layoutGrade = (LinearLayout) rootView.findViewById(id);
            if (layoutGrade == null) {
                break missingId;
            }
            id = AppResources.ViewIds.layout_login;
            LinearLayout layoutLogin = (LinearLayout) rootView.findViewById(id);
            if (layoutLogin == null) {
                break missingId;
            }
            id = AppResources.ViewIds.layout_not_match;
            LinearLayout layoutNotMatch = (LinearLayout) rootView.findViewById(id);
            if (layoutNotMatch == null) {
                break missingId;
            }
            id = AppResources.ViewIds.rbg_login;
            RoundBackGround rbgLogin = (RoundBackGround) rootView.findViewById(id);
            if (rbgLogin == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_diff_first_month;
            TextView tvDiffFirstMonth = (TextView) rootView.findViewById(id);
            if (tvDiffFirstMonth == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_diff_first_week;
            TextView tvDiffFirstWeek = (TextView) rootView.findViewById(id);
            if (tvDiffFirstWeek == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_month_like;
            TextView tvMonthLike = (TextView) rootView.findViewById(id);
            if (tvMonthLike == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_month_ranking;
            TextView tvMonthRanking = (TextView) rootView.findViewById(id);
            if (tvMonthRanking == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_month_title;
            TextView tvMonthTitle = (TextView) rootView.findViewById(id);
            if (tvMonthTitle == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_week_like;
            TextView tvWeekLike = (TextView) rootView.findViewById(id);
            if (tvWeekLike == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_week_ranking;
            TextView tvWeekRanking = (TextView) rootView.findViewById(id);
            if (tvWeekRanking == null) {
                break missingId;
            }
            id = AppResources.ViewIds.tv_week_title;
            TextView tvWeekTitle = (TextView) rootView.findViewById(id);
            if (tvWeekTitle == null) {
                break missingId;
            }
            // Reached only when all twelve lookups succeeded. The cast requires rootView to be a
            // RelativeLayout; otherwise a ClassCastException is thrown instead of the missing-view
            // error.
            return new RankHeaderBinding2((RelativeLayout) rootView, layoutGrade, layoutLogin, layoutNotMatch,
                    rbgLogin, tvDiffFirstMonth, tvDiffFirstWeek, tvMonthLike, tvMonthRanking, tvMonthTitle,
                    tvWeekLike, tvWeekRanking, tvWeekTitle);
        }
        // For example, if only tv_week_title is absent, the eleven earlier lookups succeed, id
        // ends as tv_week_title, and the message names that resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
