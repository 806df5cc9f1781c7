/*
 * Static helper that wraps the given repository provider in a VideoViewModelFactory, the same as
 * calling its constructor.
 */
package app.main.features.feed.ui.model;

import app.feed.data.VideoDataRepository;
import javax.inject.Provider;

public final class VideoViewModelFactoryFactory {
  public static VideoViewModelFactory newInstance(Provider<VideoDataRepository> videoDataRepository) {
    return new VideoViewModelFactory(videoDataRepository);
  }
}
