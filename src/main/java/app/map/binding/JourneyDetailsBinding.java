/*
 * Binds the journey details screen, a RelativeLayout root with eighteen named children: a header
 * layout, an account ListView, several ImageButtons, TextViews and one RoundedImageView. inflate
 * builds the layout and passes its root to bind, and a caller can also call bind on a view it
 * already holds. bind looks each child up in a fixed order, casts it to its declared type, and
 * constructs the binding only after every lookup has succeeded. If any view is absent it throws a
 * NullPointerException naming the first missing id. Adding a view means changing the field, the
 * constructor parameters, the bind lookup and the constructor call together.
 */
package app.map.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.travelguide.config.AppResources;

import com.makeramen.roundedimageview.RoundedImageView;

public final class JourneyDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout headLayout;

  @NonNull
  public final ListView accountList;

  @NonNull
  public final ImageButton accountNextButton;

  @NonNull
  public final TextView accountText;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView cityText;

  @NonNull
  public final ImageButton locationNextButton;

  @NonNull
  public final TextView locationNumText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final ImageButton nameNextButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView notesText;

  @NonNull
  public final TextView notesDescText;

  @NonNull
  public final ImageButton notesNextButton;

  @NonNull
  public final ImageButton personNextButton;

  @NonNull
  public final TextView personNumText;

  @NonNull
  public final TextView personText;

  /**
   * bind casts the found view to RoundedImageView, so the layout element with this id must be that
   * class or a subclass, or a ClassCastException replaces the usual missing-view error.
   */
  @NonNull
  public final RoundedImageView recycleImage;

  /**
   * Only bind calls this, after checking every child for null, so each field is non-null for the
   * binding's lifetime; the parameters follow the same order as the field declarations.
   */
  private JourneyDetailsBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout headLayout,
      @NonNull ListView accountList, @NonNull ImageButton accountNextButton,
      @NonNull TextView accountText, @NonNull ImageButton backButton, @NonNull TextView cityText,
      @NonNull ImageButton locationNextButton, @NonNull TextView locationNumText,
      @NonNull TextView locationText, @NonNull ImageButton nameNextButton,
      @NonNull TextView nameText, @NonNull TextView notesText, @NonNull TextView notesDescText,
      @NonNull ImageButton notesNextButton, @NonNull ImageButton personNextButton,
      @NonNull TextView personNumText, @NonNull TextView personText,
      @NonNull RoundedImageView recycleImage) {
    this.rootView = rootView;
    this.headLayout = headLayout;
    this.accountList = accountList;
    this.accountNextButton = accountNextButton;
    this.accountText = accountText;
    this.backButton = backButton;
    this.cityText = cityText;
    this.locationNextButton = locationNextButton;
    this.locationNumText = locationNumText;
    this.locationText = locationText;
    this.nameNextButton = nameNextButton;
    this.nameText = nameText;
    this.notesText = notesText;
    this.notesDescText = notesDescText;
    this.notesNextButton = notesNextButton;
    this.personNextButton = personNextButton;
    this.personNumText = personNumText;
    this.personText = personText;
    this.recycleImage = recycleImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JourneyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JourneyDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view equal to the layout root, which bind
    // needs for its cast; the parent is still supplied to the inflater.
    View root = inflater.inflate(AppResources.Layout.journeyDetails, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JourneyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it still holds the id that failed; later
    // lookups are skipped.
    missingId: {
      // Looked up first, so if headlayout is missing it is the id reported, whatever else is also
      // missing.
      id = AppResources.Id.headlayout;
      RelativeLayout headLayout = (RelativeLayout) rootView.findViewById(id);
      if (headLayout == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsAccList;
      // The cast requires this id to be on a ListView or a subclass; a view of another class
      // throws ClassCastException rather than reaching the missing-id message.
      ListView accountList = (ListView) rootView.findViewById(id);
      if (accountList == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsAccNext;
      ImageButton accountNextButton = (ImageButton) rootView.findViewById(id);
      if (accountNextButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsAccTxt;
      TextView accountText = (TextView) rootView.findViewById(id);
      if (accountText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsBack;
      ImageButton backButton = (ImageButton) rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsCityTxt;
      TextView cityText = (TextView) rootView.findViewById(id);
      if (cityText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsLocNext;
      ImageButton locationNextButton = (ImageButton) rootView.findViewById(id);
      if (locationNextButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsLocNum;
      TextView locationNumText = (TextView) rootView.findViewById(id);
      if (locationNumText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsLocTxt;
      TextView locationText = (TextView) rootView.findViewById(id);
      if (locationText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsNameNext;
      ImageButton nameNextButton = (ImageButton) rootView.findViewById(id);
      if (nameNextButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsNameTxt;
      TextView nameText = (TextView) rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsNotes;
      TextView notesText = (TextView) rootView.findViewById(id);
      if (notesText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsNotesDes;
      TextView notesDescText = (TextView) rootView.findViewById(id);
      if (notesDescText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsNotesNext;
      ImageButton notesNextButton = (ImageButton) rootView.findViewById(id);
      if (notesNextButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsPerNext;
      ImageButton personNextButton = (ImageButton) rootView.findViewById(id);
      if (personNextButton == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsPerNum;
      TextView personNumText = (TextView) rootView.findViewById(id);
      if (personNumText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsPerTxt;
      TextView personText = (TextView) rootView.findViewById(id);
      if (personText == null) {
        break missingId;
      }

      id = AppResources.Id.jouDetailsRecycleImg;
      RoundedImageView recycleImage = (RoundedImageView) rootView.findViewById(id);
      if (recycleImage == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned views; the root must itself be a
      // RelativeLayout for this cast to succeed.
      return new JourneyDetailsBinding((RelativeLayout) rootView, headLayout, accountList,
          accountNextButton, accountText, backButton, cityText, locationNextButton, locationNumText,
          locationText, nameNextButton, nameText, notesText, notesDescText, notesNextButton,
          personNextButton, personNumText, personText, recycleImage);
    }
    // Only a break from the block above reaches this point, with id holding the failing lookup's
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
