/*
 * Dagger factory for the comment paging source. The stored provider is read each time get() runs
 * and its FeedService goes to newInstance, which just calls the constructor. create wraps a
 * provider, and newInstance serves callers that already hold a service.
 */
package app.feed.data;

import app.feed.service.FeedService;

import javax.inject.Provider;

/**
 * Builds a CommentPagingSource from an injected FeedService provider.
 */
public final class CommentPagingSourceFactory implements dagger.internal.Factory<CommentPagingSource> {

    /**
     * Kept as a provider rather than a service, so the service is resolved only when get() runs.
     */
    private final Provider<FeedService> feedServiceProvider;

    public CommentPagingSourceFactory(Provider<FeedService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static CommentPagingSourceFactory create(Provider<FeedService> feedServiceProvider) {
        return new CommentPagingSourceFactory(feedServiceProvider);
    }

    public static CommentPagingSource newInstance(FeedService feedService) {
        return new CommentPagingSource(feedService);
    }

    @Override
    public CommentPagingSource get() {
        // Asks the provider again on every call, so each get() returns a new CommentPagingSource;
        // nothing is cached here.
        return newInstance(feedServiceProvider.get());
    }
}
