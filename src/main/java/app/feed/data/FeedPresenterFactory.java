package app.feed.data;

import app.feed.service.FeedService;

import javax.inject.Provider;

/**
 * Builds a CommentPagingSource from an injected FeedService provider.
 */
public final class FeedPresenterFactory implements dagger.internal.Factory<CommentPagingSource> {

    private final Provider<FeedService> feedServiceProvider;

    public FeedPresenterFactory(Provider<FeedService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static FeedPresenterFactory create(Provider<FeedService> feedServiceProvider) {
        return new FeedPresenterFactory(feedServiceProvider);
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
