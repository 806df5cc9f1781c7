/*
 * Dagger factory for the feed data repository. The FeedService provider is kept and asked at each
 * get(), and the result goes to newInstance, the constructor call. create wraps a provider, and
 * newInstance serves callers holding a service.
 */
package app.feed.data;

import app.feed.service.FeedService;

import javax.inject.Provider;

/**
 * Builds a FeedDataRepository from an injected FeedService provider.
 */
public final class FeedDataRepositoryFactory implements dagger.internal.Factory<FeedDataRepository> {

    /**
     * A provider rather than a service, so nothing is resolved at construction.
     */
    private final Provider<FeedService> feedServiceProvider;

    public FeedDataRepositoryFactory(Provider<FeedService> feedServiceProvider) {
        this.feedServiceProvider = feedServiceProvider;
    }

    public static FeedDataRepositoryFactory create(Provider<FeedService> feedServiceProvider) {
        return new FeedDataRepositoryFactory(feedServiceProvider);
    }

    public static FeedDataRepository newInstance(FeedService feedService) {
        return new FeedDataRepository(feedService);
    }

    @Override
    public FeedDataRepository get() {
        // Asks the provider again on every call, so each get() returns a new FeedDataRepository;
        // nothing is cached here.
        return newInstance(feedServiceProvider.get());
    }
}
