/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * DestinationDetailActivity receives its injected members.
 */
package app.journey.detail.di;

import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = DestinationDetailActivity.class
)
@InstallIn({
    ActivityComponent.class
})
public interface DestinationDetailActivityComponent {
  // Called from DestinationDetailHiltActivity.injectActivity in onCreate, with the activity itself
  // passed in.
  void injectDestinationDetailActivity(DestinationDetailActivity destinationDetailActivity);
}
