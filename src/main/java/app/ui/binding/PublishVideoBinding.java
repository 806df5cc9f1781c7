/*
 * Binds the publish_video layout, a RelativeLayout root with fourteen named children: a
 * description EditText, a back image, a rounded cover image, two LinearLayouts, two
 * RelativeLayouts, a RoundBackGround, three RecyclerViews and three TextViews. inflate creates the
 * view tree and passes its root to bind, which finds each child by id in a fixed order and stops
 * at the first one not found. Construction happens only after every lookup succeeds, so every
 * field of an instance is non-null and refers to a view inside the same root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.feed.inject.AppResources;

import com.calvatro.comp.ui.base.view.RoundBackGround;
import com.makeramen.roundedimageview.RoundedImageView;

public final class PublishVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText videoDescription;

  @NonNull
  public final ImageView titleBackImage;

  @NonNull
  public final RoundedImageView videoCover;

  @NonNull
  public final LinearLayout addTagLayout;

  @NonNull
  public final LinearLayout publishLayout;

  @NonNull
  public final RelativeLayout showMapLayout;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final RoundBackGround publishBackground;

  @NonNull
  public final RecyclerView selectTagsList;

  @NonNull
  public final RecyclerView topicsList;

  @NonNull
  public final RecyclerView videoPlaceList;

  @NonNull
  public final TextView addTagText;

  @NonNull
  public final TextView matchRuleText;

  @NonNull
  public final TextView titleText;

  /**
   * The constructor is private; instances come only from bind, which supplies every argument after
   * checking it is non-null.
   */
  private PublishVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText videoDescription, @NonNull ImageView titleBackImage,
      @NonNull RoundedImageView videoCover, @NonNull LinearLayout addTagLayout,
      @NonNull LinearLayout publishLayout, @NonNull RelativeLayout showMapLayout,
      @NonNull RelativeLayout titleLayout, @NonNull RoundBackGround publishBackground,
      @NonNull RecyclerView selectTagsList, @NonNull RecyclerView topicsList,
      @NonNull RecyclerView videoPlaceList, @NonNull TextView addTagText,
      @NonNull TextView matchRuleText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.videoDescription = videoDescription;
    this.titleBackImage = titleBackImage;
    this.videoCover = videoCover;
    this.addTagLayout = addTagLayout;
    this.publishLayout = publishLayout;
    this.showMapLayout = showMapLayout;
    this.titleLayout = titleLayout;
    this.publishBackground = publishBackground;
    this.selectTagsList = selectTagsList;
    this.topicsList = topicsList;
    this.videoPlaceList = videoPlaceList;
    this.addTagText = addTagText;
    this.matchRuleText = matchRuleText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params for the root; attachToRoot stays false so the
    // return value is the root, not the parent, and bind receives the right view.
    View root = inflater.inflate(AppResources.LayoutIds.publish_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PublishVideoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id of the lookup in progress; on a break it is the first missing one in
    // the order description, back image, cover, add-tag layout, publish layout, map layout, title
    // layout, background, tag list, topics list, place list, add-tag text, rule text, title text.
    missingId: {
      id = AppResources.ViewIds.et_video_des;
      EditText videoDescription = rootView.findViewById(id);
      if (videoDescription == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_title_back;
      ImageView titleBackImage = rootView.findViewById(id);
      if (titleBackImage == null) {
        break missingId;
      }

      id = AppResources.ViewIds.iv_video_cover;
      // findViewById's result is cast to the declared type on assignment, so a view with this id
      // but of a different class throws ClassCastException rather than breaking out.
      RoundedImageView videoCover = rootView.findViewById(id);
      if (videoCover == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_add_tag;
      LinearLayout addTagLayout = rootView.findViewById(id);
      if (addTagLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_publish;
      LinearLayout publishLayout = rootView.findViewById(id);
      if (publishLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_show_map;
      RelativeLayout showMapLayout = rootView.findViewById(id);
      if (showMapLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.layout_title;
      RelativeLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rbg_publish_video;
      RoundBackGround publishBackground = rootView.findViewById(id);
      if (publishBackground == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_select_tags;
      RecyclerView selectTagsList = rootView.findViewById(id);
      if (selectTagsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_topics_provide;
      RecyclerView topicsList = rootView.findViewById(id);
      if (topicsList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.rv_video_place;
      RecyclerView videoPlaceList = rootView.findViewById(id);
      if (videoPlaceList == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_add_tag;
      TextView addTagText = rootView.findViewById(id);
      if (addTagText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_match_rule;
      TextView matchRuleText = rootView.findViewById(id);
      if (matchRuleText == null) {
        break missingId;
      }

      id = AppResources.ViewIds.tv_title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the root cast fails if the
      // layout root is not a RelativeLayout.
      return new PublishVideoBinding((RelativeLayout) rootView, videoDescription, titleBackImage,
          videoCover, addTagLayout, publishLayout, showMapLayout, titleLayout, publishBackground,
          selectTagsList, topicsList, videoPlaceList, addTagText, matchRuleText, titleText);
    }
    // Runs only after a break; the numeric id is turned into its resource name so the
    // NullPointerException message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
