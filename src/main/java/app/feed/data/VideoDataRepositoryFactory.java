/*
 * Dagger factory for the video data repository. get() resolves a VideoService from the stored
 * provider and passes it to newInstance, which calls the constructor. create wraps a provider, and
 * newInstance builds from a service the caller already holds.
 */
package app.feed.data;

import app.feed.service.VideoService;

import javax.inject.Provider;

/**
 * Builds a VideoDataRepository from an injected VideoService provider.
 */
public final class VideoDataRepositoryFactory implements dagger.internal.Factory<VideoDataRepository> {


    /**
     * Resolved at each get(), not when the factory is made.
     */
    private final Provider<VideoService> videoServiceProvider;

    public VideoDataRepositoryFactory(Provider<VideoService> videoServiceProvider) {
        this.videoServiceProvider = videoServiceProvider;
    }

    public static VideoDataRepositoryFactory create(Provider<VideoService> videoServiceProvider) {
        return new VideoDataRepositoryFactory(videoServiceProvider);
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
