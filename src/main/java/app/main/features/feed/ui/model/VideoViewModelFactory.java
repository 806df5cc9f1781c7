/*
 * Assisted factory that builds VideoViewModel instances for the Hilt view-model machinery from an
 * injected repository provider.
 */
package app.main.features.feed.ui.model;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.VideoDataRepository;
import com.calvatro.bizs.feed.ui.model.VideoViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class VideoViewModelFactory implements ViewModelAssistedFactory<VideoViewModel> {
  private final Provider<VideoDataRepository> videoDataRepository;

  @Inject
  public VideoViewModelFactory(Provider<VideoDataRepository> videoDataRepository) {
    this.videoDataRepository = videoDataRepository;
  }

  @Override
  @NonNull
  public VideoViewModel create(@NonNull SavedStateHandle handle) {
    // The handle is ignored. The repository is asked from the provider anew at each create call.
    return new VideoViewModel(videoDataRepository.get());
  }
}
