package app.feed.data;

import app.feed.service.VideoListService;

import javax.inject.Provider;

/**
 * Builds a PlayFeedRepository from a VideoListService provider, although the field is named
 * feedServiceProvider.
 */
public final class CommentPresenterFactory implements dagger.internal.Factory<PlayFeedRepository> {


    private final Provider<VideoListService> feedServiceProvider;

    public CommentPresenterFactory(Provider<VideoListService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static CommentPresenterFactory create(Provider<VideoListService> feedServiceProvider) {
        return new CommentPresenterFactory(feedServiceProvider);
    }

    public static PlayFeedRepository newInstance(VideoListService feedService) {
        return new PlayFeedRepository(feedService);
    }

    @Override
    public PlayFeedRepository get() {
        // Asks the provider again on every call, so each get() returns a new PlayFeedRepository;
        // nothing is cached.
        return newInstance(feedServiceProvider.get());
    }
}
