package app.feed.data;

import app.feed.service.VideoService;

import javax.inject.Provider;

/**
 * Builds a VideoDataRepository from an injected VideoService provider.
 */
public final class VideoPresenterFactory implements dagger.internal.Factory<VideoDataRepository> {


    private final Provider<VideoService> videoServiceProvider;

    public VideoPresenterFactory(Provider<VideoService> videoServiceProvider) {
        this.videoServiceProvider = videoServiceProvider;
    }

    public static VideoPresenterFactory create(Provider<VideoService> videoServiceProvider) {
        return new VideoPresenterFactory(videoServiceProvider);
    }

    public static VideoDataRepository newInstance(VideoService videoService) {
        return new VideoDataRepository(videoService);
    }

    @Override
    public VideoDataRepository get() {
        // Asks the provider again on every call, so each get() returns a new VideoDataRepository;
        // nothing is cached here.
        return newInstance(videoServiceProvider.get());
    }
}
