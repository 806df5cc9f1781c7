/*
 * Declares the Hilt entry point, installed in the activity component, through which a
 * CityDetailActivity receives its injected members.
 */
package app.journey.detail.di;

import com.calvatro.bizs.travelguide.ui.favorite.activity.CityDetailActivity;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CityDetailActivity.class
)
@InstallIn({
    ActivityComponent.class
})
public interface CityDetailActivityComponent {
  // Called from CityDetailHiltActivity.injectActivity during onCreate with the activity itself as
  // the argument.
  void injectCityDetailActivity(CityDetailActivity cityDetailActivity);
}
