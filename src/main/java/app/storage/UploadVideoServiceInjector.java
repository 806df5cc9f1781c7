/*
 * Declares the Hilt entry point, installed in the service component, whose inject method fills
 * UploadVideoService's members; InjectableUploadVideoService reaches it by casting its generated
 * component to this interface.
 */
package app.storage;

import com.calvatro.bizs.feed.service.UploadVideoService;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Entry point used to inject the members of {@link UploadVideoService}.
 */
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = UploadVideoService.class
)
@GeneratedEntryPoint
public interface UploadVideoServiceInjector {
  void inject(UploadVideoService uploadVideoService);
}
