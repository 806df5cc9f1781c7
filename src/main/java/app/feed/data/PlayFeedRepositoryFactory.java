/*
 * Dagger factory for the play-feed repository. Each get() resolves a PlayFeedService through the
 * stored provider and passes it to newInstance, which calls the constructor. create wraps a
 * provider, and newInstance builds from a service the caller already holds.
 */
package app.feed.data;

import app.feed.service.PlayFeedService;

import javax.inject.Provider;

/**
 * Builds a PlayFeedRepository from a PlayFeedService provider, although the field is named
 * feedServiceProvider.
 */
public final class PlayFeedRepositoryFactory implements dagger.internal.Factory<PlayFeedRepository> {


    /**
     * Resolved only when get() runs, not at construction.
     */
    private final Provider<PlayFeedService> feedServiceProvider;

    public PlayFeedRepositoryFactory(Provider<PlayFeedService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static PlayFeedRepositoryFactory create(Provider<PlayFeedService> feedServiceProvider) {
        return new PlayFeedRepositoryFactory(feedServiceProvider);
    }

    public static PlayFeedRepository newInstance(PlayFeedService feedService) {
        return new PlayFeedRepository(feedService);
    }

    @Override
    public PlayFeedRepository get() {
        // Asks the provider again on every call, so each get() returns a new PlayFeedRepository;
        // nothing is cached.
        return newInstance(feedServiceProvider.get());
    }
}
