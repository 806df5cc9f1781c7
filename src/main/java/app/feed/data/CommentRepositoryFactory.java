/*
 * Dagger factory for the comment repository. get() resolves a FeedService from the stored provider
 * and hands it to newInstance, which calls the constructor. create only wraps a provider, and
 * newInstance builds directly from a service already in hand.
 */
package app.feed.data;

import app.feed.service.FeedService;

import javax.inject.Provider;

/**
 * Builds a CommentRepository from an injected FeedService provider.
 */
public final class CommentRepositoryFactory implements dagger.internal.Factory<CommentRepository> {

    /**
     * Resolved lazily, once per get() call.
     */
    private final Provider<FeedService> feedServiceProvider;

    public CommentRepositoryFactory(Provider<FeedService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static CommentRepositoryFactory create(Provider<FeedService> feedServiceProvider) {
        return new CommentRepositoryFactory(feedServiceProvider);
    }

    public static CommentRepository newInstance(FeedService feedService) {
        return new CommentRepository(feedService);
    }

    @Override
    public CommentRepository get() {
        // Asks the provider again on every call, so each get() returns a new CommentRepository;
        // nothing is cached here.
        return newInstance(feedServiceProvider.get());
    }
}
