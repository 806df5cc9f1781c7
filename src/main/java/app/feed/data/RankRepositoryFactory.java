/*
 * Dagger factory for the rank repository. get() reads a RankService from the stored provider and
 * passes it to newInstance, which calls the constructor. create wraps a provider, and newInstance
 * is for a service already in hand.
 */
package app.feed.data;

import app.feed.service.RankService;

import javax.inject.Provider;

/**
 * Builds a RankRepository from an injected RankService provider.
 */
public final class RankRepositoryFactory implements dagger.internal.Factory<RankRepository> {

    /**
     * Kept unresolved until get() is called.
     */
    private final Provider<RankService> rankServiceProvider;

    public RankRepositoryFactory(Provider<RankService> rankServiceProvider) {
        this.rankServiceProvider = rankServiceProvider;
    }

    public static RankRepositoryFactory create(Provider<RankService> rankServiceProvider) {
        return new RankRepositoryFactory(rankServiceProvider);
    }

    public static RankRepository newInstance(RankService rankService) {
        return new RankRepository(rankService);
    }

    @Override
    public RankRepository get() {
        // Asks the provider again on every call, so each get() returns a new RankRepository;
        // nothing is cached here.
        return newInstance(rankServiceProvider.get());
    }
}
