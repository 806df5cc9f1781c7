/*
 * Builds and holds the application's object graph with Dagger and Hilt, for the app's activities,
 * fragments and upload service. The root component builds one Retrofit and one instance of each
 * network service on first use. Repositories wrapped around those services are handed out through
 * providers that switch on an integer id. Nested components for services, retained activities,
 * activities, fragments and views reach these singletons through their enclosing instances.
 * Activity and fragment components also build a ViewModelProvider.Factory from a map of view model
 * class names to factory providers. Builder.build must be called with applicationContextModule
 * set; every other module falls back to a default instance.
 */
package app.di;

import android.app.Activity;

import android.app.Service;

import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.hilt.lifecycle.ViewModelAssistedFactory;

import androidx.hilt.lifecycle.ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory;

import androidx.hilt.lifecycle.ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory;

import androidx.lifecycle.ViewModel;

import androidx.lifecycle.ViewModelProvider;

import app.account.di.StorageModule;
import app.account.network.AccountServiceFactory;
import app.account.network.UserServiceFactory;
import app.network.account.AccountService;
import app.network.journey.JourneyService;
import app.network.user.UserService;
import app.ui.base.ViewCacheActivity;
import app.ui.base.ViewCacheFragment;
import app.feed.data.FeedDataRepositoryFactory;
import app.feed.inject.FeedModule;
import app.main.features.feed.FeedServiceFactory;
import app.feed.data.PlayFeedRepositoryFactory;
import app.feed.data.RankRepositoryFactory;
import app.main.features.feed.RankServiceFactory;
import app.feed.data.UserProfileRepositoryFactory;
import app.main.features.feed.UserProfileServiceFactory;
import app.feed.data.VideoDataRepositoryFactory;
import app.main.features.feed.PlayFeedServiceFactory;
import app.main.features.feed.VideoServiceFactory;
import app.feed.service.FeedService;
import app.feed.service.RankService;
import app.feed.service.UserProfileService;
import app.feed.service.PlayFeedService;
import app.feed.service.VideoService;
import app.feed.data.FeedDataRepository;
import app.feed.data.PlayFeedRepository;
import app.feed.data.RankRepository;
import app.feed.data.UserProfileRepository;
import app.feed.data.VideoDataRepository;
import app.storage.UploadVideoServiceMembersInjector;
import app.ui.dialog.TopicFragment;
import app.ui.dialog.CommentDialogFragment;
import app.main.features.feed.ui.model.UserProfileViewModelFactory;
import app.main.features.feed.ui.model.UserProfileViewModelFactoryFactory;
import app.main.features.feed.ui.model.VideoViewModelFactory;
import app.main.features.feed.ui.model.VideoViewModelFactoryFactory;
import app.main.features.feed.ui.recommend.FeedItemPageViewModelFactory;
import app.main.features.feed.ui.recommend.FeedItemPageViewModelFactoryFactory;
import app.main.features.feed.ui.recommend.FeedRecommendViewModelFactory;
import app.main.features.feed.ui.recommend.FeedRecommendViewModelFactoryFactory;
import app.main.features.feed.ui.recommend.RecommendFeedViewModelFactory;
import app.main.features.feed.ui.recommend.RecommendFeedViewModelFactoryFactory;
import app.main.features.feed.ui.viewmodels.PlayFeedViewModelFactory;
import app.main.features.feed.ui.viewmodels.PlayFeedViewModelFactoryFactory;
import app.main.features.feed.ui.viewmodels.RankViewModelFactory;
import app.main.features.feed.ui.viewmodels.RankViewModelFactoryFactory;
import app.home.data.HomeRepository;
import app.home.viewmodel.HomeViewModelFactory;
import app.home.viewmodel.HomeViewModelFactoryFactory;
import app.journey.di.JourneyModule;
import app.journey.di.JourneyRepositoryProvidesFactory;
import app.journey.di.JourneyServiceProvidesFactory;
import app.journey.di.LocationModule;
import app.journey.di.LocationRepositoryProvidesFactory;
import app.journey.di.LocationServiceProvidesFactory;
import app.journey.location.LocationApi;
import app.journey.location.LocationRepository;
import app.journey.location.LocationViewModelFactory;
import app.journey.location.LocationViewModelFactoryFactory;
import journey.fragment.JourneyViewModelFactory;
import journey.fragment.JourneyViewModelFactoryProvider;
import journey.data.JourneyRepository;
import app.user.login.LoginRepository;
import app.main.features.user.data.login.ui.LoginViewModelFactory;
import app.main.features.user.data.login.ui.LoginViewModelFactoryFactory;
import app.user.data.UserRepository;
import app.user.collection.ui.UserViewModelFactory;
import app.user.collection.ui.UserViewModelFactoryProvider;
import app.net.retrofit.NetworkModule;
import app.net.retrofit.RetrofitFactory;
import app.di.repo.RepositoryModule;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.calvatro.bizs.feed.service.UploadVideoService;
import com.calvatro.bizs.home.SplashActivity;
import com.calvatro.bizs.travelguide.ui.favorite.activity.CityDetailActivity;
import com.calvatro.bizs.travelguide.ui.favorite.activity.DestinationDetailActivity;
import com.calvatro.bizs.user.data.user.ui.UserEditActivity;
import com.calvatro.local.LocalApplication;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Root component and the only owner of the singleton services. Every nested component calls back
 * through AppComponent.this, so everything built from one AppComponent shares the same Retrofit
 * and service instances.
 */
public final class AppComponent extends Components.AppComponentBase {

    /**
     * Providers for the seven repository bindings, each filled in lazily by its getXxxProvider
     * method. Two threads racing here can each create a SwitchingProvider for the same id, but the
     * loser is harmless because a SwitchingProvider holds nothing except its id.
     */
    private volatile Provider<FeedDataRepository> feedDataRepositoryProvider;

    private volatile Provider<JourneyRepository> journeyRepositoryProvider;

    private volatile Provider<LocationRepository> locationRepositoryProvider;

    private volatile Provider<PlayFeedRepository> playFeedRepositoryProvider;

    private volatile Provider<RankRepository> rankRepositoryProvider;

    private volatile Provider<UserProfileRepository> userProfileRepositoryProvider;

    private volatile Provider<VideoDataRepository> videoDataRepositoryProvider;

    /**
     * Each memoized field starts as its own MemoizedSentinel and is replaced at most once by the
     * real instance. The getters lock on that sentinel object, so building one service never
     * blocks a thread that is building a different one.
     */
    private volatile Object retrofit = new MemoizedSentinel();

    private volatile Object feedService = new MemoizedSentinel();

    private volatile Object accountService = new MemoizedSentinel();

    private volatile Object journeyService = new MemoizedSentinel();

    private volatile Object locationApi = new MemoizedSentinel();

    private volatile Object playFeedService = new MemoizedSentinel();

    private volatile Object rankService = new MemoizedSentinel();

    private volatile Object userProfileService = new MemoizedSentinel();

    private volatile Object userService = new MemoizedSentinel();

    private volatile Object videoService = new MemoizedSentinel();

    /**
     * Set once by the constructor and never reassigned; Builder.build guarantees that none of them
     * is null.
     */
    private final ApplicationContextModule applicationContextModule;

    private final NetworkModule networkModule;

    private final FeedModule feedModule;

    /**
     * Account-package module that supplies AccountService and UserService; it is a different class
     * from networkModule above, which only supplies Retrofit.
     */
    private final app.account.network.NetworkModule apiModule;

    private final JourneyModule journeyModule;

    private final LocationModule locationModule;

    /**
     * Private, so the only way to get an instance is Builder.build; note that the arguments arrive
     * with apiModule first, in the same order build passes them.
     */
    private AppComponent(
            app.account.network.NetworkModule apiModuleParam, ApplicationContextModule applicationContextModuleParam,
            FeedModule feedModuleParam,
            JourneyModule journeyModuleParam, LocationModule locationModuleParam,
            NetworkModule networkModuleParam) {

        this.applicationContextModule = applicationContextModuleParam;

        this.networkModule = networkModuleParam;

        this.feedModule = feedModuleParam;

        this.apiModule = apiModuleParam;

        this.journeyModule = journeyModuleParam;

        this.locationModule = locationModuleParam;

    }

    /**
     * Returns a fresh, empty Builder; build on it fails unless applicationContextModule was
     * supplied.
     */
    public static Builder builder() {

        return new Builder();

    }

    /**
     * Lazily creates the SwitchingProvider with id 1. JourneyViewModelFactoryProvider receives
     * this provider instead of a repository, so a JourneyRepository is made only when the factory
     * asks for one.
     */
    private Provider<JourneyRepository> getJourneyRepositoryProvider() {

        Provider<JourneyRepository> local = journeyRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(1);

            journeyRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Double-checked lazy singleton. The unlocked read avoids locking once the service exists, and
     * the re-read inside synchronized catches a thread that finished first. The first call also
     * builds Retrofit if no other service has done so yet.
     */
    private JourneyService getJourneyService() {

        Object local = journeyService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = journeyService;

                if (local instanceof MemoizedSentinel) {

                    // getRetrofit is called while this sentinel's lock is held, which nests the
                    // Retrofit lock inside it; Retrofit's own creation takes no service lock, so
                    // the nesting cannot form a cycle.
                    local = JourneyServiceProvidesFactory.proxyProvideJourneyService(journeyModule, getRetrofit());

                    // reentrantCheck stores local unless a recursive call during creation already
                    // stored a different instance; in that case it throws IllegalStateException
                    // rather than keep two singletons.
                    journeyService = DoubleCheck.reentrantCheck(journeyService, local);

                }

            }

        }

        // The cast holds because the only non-sentinel value ever written to journeyService is the
        // module's JourneyService.
        return (JourneyService) local;

    }

    /**
     * Not memoized: every call asks locationModule again, so any sharing between location
     * repositories comes from the singleton LocationApi beneath them, not from this method.
     */
    private LocationRepository getLocationRepository() {

        return LocationRepositoryProvidesFactory.proxyProvideLocationRepository(locationModule, getLocationApi());

    }

    /**
     * Lazily creates SwitchingProvider id 2, which routes back to getLocationRepository;
     * LocationViewModelFactoryFactory consumes it.
     */
    private Provider<LocationRepository> getLocationRepositoryProvider() {

        Provider<LocationRepository> local = locationRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(2);

            locationRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Lazy singleton for the location network API, which locationModule builds from the shared
     * Retrofit; it uses the same locking scheme as getJourneyService.
     */
    private LocationApi getLocationApi() {

        Object local = locationApi;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = locationApi;

                if (local instanceof MemoizedSentinel) {

                    local = LocationServiceProvidesFactory.proxyProvideLocationService(locationModule, getRetrofit());

                    locationApi = DoubleCheck.reentrantCheck(locationApi, local);

                }

            }

        }

        return (LocationApi) local;

    }

    /**
     * Wraps the singleton PlayFeedService in a repository on every call; nothing here caches the
     * repository itself.
     */
    private PlayFeedRepository getPlayFeedRepository() {

        return PlayFeedRepositoryFactory.newInstance(getPlayFeedService());

    }

    /**
     * Lazily creates SwitchingProvider id 3 for PlayFeedViewModelFactoryFactory.
     */
    private Provider<PlayFeedRepository> getPlayFeedRepositoryProvider() {

        Provider<PlayFeedRepository> local = playFeedRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(3);

            playFeedRepositoryProvider = local;

        }

        return local;

    }

    /**
     * feedModule supplies five services (play feed, rank, user profile, video and feed), each
     * memoized in its own field with its own sentinel lock.
     */
    private PlayFeedService getPlayFeedService() {

        Object local = playFeedService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = playFeedService;

                if (local instanceof MemoizedSentinel) {

                    local = PlayFeedServiceFactory.providePlayFeedService(feedModule, getRetrofit());

                    playFeedService = DoubleCheck.reentrantCheck(playFeedService, local);

                }

            }

        }

        return (PlayFeedService) local;

    }

    /**
     * Creates a rank repository over the singleton RankService on each call.
     */
    private RankRepository getRankRepository() {

        return RankRepositoryFactory.newInstance(getRankService());

    }

    /**
     * Lazily creates SwitchingProvider id 4; RankViewModelFactoryFactory receives it.
     */
    private Provider<RankRepository> getRankRepositoryProvider() {

        Provider<RankRepository> local = rankRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(4);

            rankRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Singleton RankService, built by feedModule from the shared Retrofit on the first call.
     */
    private RankService getRankService() {

        Object local = rankService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = rankService;

                if (local instanceof MemoizedSentinel) {

                    local = RankServiceFactory.provideRankService(feedModule, getRetrofit());

                    rankService = DoubleCheck.reentrantCheck(rankService, local);

                }

            }

        }

        return (RankService) local;

    }

    /**
     * Root of the network graph: every memoized service getter calls this, so the first service
     * requested triggers Retrofit creation from networkModule. If provideRetrofit throws, the
     * field keeps its sentinel and the next call tries again.
     */
    private Retrofit getRetrofit() {

        Object local = retrofit;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = retrofit;

                if (local instanceof MemoizedSentinel) {

                    local = RetrofitFactory.provideRetrofit(networkModule);

                    retrofit = DoubleCheck.reentrantCheck(retrofit, local);

                }

            }

        }

        return (Retrofit) local;

    }

    /**
     * Creates a user profile repository over the singleton UserProfileService on every call.
     */
    private UserProfileRepository getUserProfileRepository() {

        return UserProfileRepositoryFactory.newInstance(getUserProfileService());

    }

    /**
     * Lazily creates SwitchingProvider id 5, consumed by UserProfileViewModelFactoryFactory.
     */
    private Provider<UserProfileRepository> getUserProfileRepositoryProvider() {

        Provider<UserProfileRepository> local = userProfileRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(5);

            userProfileRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Singleton UserProfileService from feedModule; creating it also builds Retrofit if that has
     * not happened yet.
     */
    private UserProfileService getUserProfileService() {

        Object local = userProfileService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = userProfileService;

                if (local instanceof MemoizedSentinel) {

                    local = UserProfileServiceFactory.provideUserProfileService(feedModule, getRetrofit());

                    userProfileService = DoubleCheck.reentrantCheck(userProfileService, local);

                }

            }

        }

        return (UserProfileService) local;

    }

    /**
     * Singleton UserService built by apiModule, not feedModule. The activity component's
     * UserRepository wraps it.
     */
    private UserService getUserService() {

        Object local = userService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = userService;

                if (local instanceof MemoizedSentinel) {

                    local = UserServiceFactory.provideUserService(apiModule, getRetrofit());

                    userService = DoubleCheck.reentrantCheck(userService, local);

                }

            }

        }

        return (UserService) local;

    }

    /**
     * Creates a video data repository over the singleton VideoService on each call. Both the
     * upload service injection and SwitchingProvider id 6 use it.
     */
    private VideoDataRepository getVideoDataRepository() {

        return VideoDataRepositoryFactory.newInstance(getVideoService());

    }

    /**
     * Lazily creates SwitchingProvider id 6; VideoViewModelFactoryFactory receives it.
     */
    private Provider<VideoDataRepository> getVideoDataRepositoryProvider() {

        Provider<VideoDataRepository> local = videoDataRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(6);

            videoDataRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Singleton VideoService from feedModule. Every VideoDataRepository, whether it goes to the
     * upload service or to a view model, sits on this one instance.
     */
    private VideoService getVideoService() {

        Object local = videoService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = videoService;

                if (local instanceof MemoizedSentinel) {

                    local = VideoServiceFactory.provideVideoService(feedModule, getRetrofit());

                    videoService = DoubleCheck.reentrantCheck(videoService, local);

                }

            }

        }

        return (VideoService) local;

    }

    /**
     * Singleton AccountService from apiModule; HomeRepository and LoginRepository in each activity
     * component are both built over this one instance.
     */
    private AccountService getAccountService() {

        Object local = accountService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = accountService;

                if (local instanceof MemoizedSentinel) {

                    local = AccountServiceFactory.provideAccountService(apiModule, getRetrofit());

                    accountService = DoubleCheck.reentrantCheck(accountService, local);

                }

            }

        }

        return (AccountService) local;

    }

    /**
     * Creates a feed data repository over the singleton FeedService each time SwitchingProvider id
     * 0 is asked.
     */
    private FeedDataRepository getFeedDataRepository() {

        return FeedDataRepositoryFactory.newInstance(getFeedService());

    }

    /**
     * Lazily creates SwitchingProvider id 0. It is shared by three activity-level factories: feed
     * recommend, recommend feed and feed item page.
     */
    private Provider<FeedDataRepository> getFeedDataRepositoryProvider() {

        Provider<FeedDataRepository> local = feedDataRepositoryProvider;

        if (local == null) {

            local = new SwitchingProvider<>(0);

            feedDataRepositoryProvider = local;

        }

        return local;

    }

    /**
     * Singleton FeedService from feedModule, built on first use together with Retrofit if needed.
     */
    private FeedService getFeedService() {

        Object local = feedService;

        if (local instanceof MemoizedSentinel) {

            synchronized (local) {

                local = feedService;

                if (local instanceof MemoizedSentinel) {

                    local = FeedServiceFactory.provideFeedService(feedModule, getRetrofit());

                    feedService = DoubleCheck.reentrantCheck(feedService, local);

                }

            }

        }

        return (FeedService) local;

    }

    /**
     * Not memoized: journeyModule is asked for a repository over the singleton JourneyService on
     * every call.
     */
    private JourneyRepository getJourneyRepository() {

        return JourneyRepositoryProvidesFactory.proxyProvideJourneyRepository(journeyModule, getJourneyService());

    }

    /**
     * Returns a new builder on every call; the service component it builds keeps no state and
     * reads its repository from this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {

        return new ServiceComponentBuilderImpl();

    }

    /**
     * Returns a new builder on every call; the retained component has no fields, so all
     * per-activity state lives in ActivityComponentImpl.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {

        return new ActivityRetainedComponentBuilderImpl();

    }

    /**
     * No members are set on the application instance; the method only satisfies the base
     * interface.
     */
    @Override
    public void injectLocalApplication(LocalApplication localApplication) {

    }

    /**
     * Lets seven repository bindings share one Provider class by switching on an id: 0 feed data,
     * 1 journey, 2 location, 3 play feed, 4 rank, 5 user profile, 6 video data. Each
     * getXxxProvider must pass the id whose case calls its own getter.
     */
    public final class SwitchingProvider<T> implements Provider<T> {

        private final int id;

        public SwitchingProvider(int id) {

            this.id = id;

        }

        /**
         * Calls the matching getter anew on each get(). For example, id 6 runs
         * getVideoDataRepository, which wraps getVideoService(). An unknown id fails only here,
         * with an AssertionError carrying the id, not when the provider is constructed.
         */
        @Override
        @SuppressWarnings("unchecked")
        public T get() {

            switch (id) {

                case 0:

                    return (T) AppComponent.this.getFeedDataRepository();

                case 1:

                    return (T) AppComponent.this.getJourneyRepository();

                case 2:

                    return (T) AppComponent.this.getLocationRepository();

                case 3:

                    return (T) AppComponent.this.getPlayFeedRepository();

                case 4:

                    return (T) AppComponent.this.getRankRepository();

                case 5:

                    return (T) AppComponent.this.getUserProfileRepository();

                case 6:

                    return (T) AppComponent.this.getVideoDataRepository();

                default:

                    throw new AssertionError(id);

            }

        }

    }

    /**
     * Service-level component; it does not keep the Service passed in, and its only work is
     * injecting UploadVideoService.
     */
    public final class ServiceComponentImpl extends Components.ServiceComponentBase {

        private ServiceComponentImpl(Service service) {

        }

        /**
         * Sets the upload service's repository through its members injector, using a fresh
         * repository over the shared VideoService; returns the same instance.
         */
        private UploadVideoService injectMembers(UploadVideoService instance) {

            UploadVideoServiceMembersInjector.injectVideoDataRepository(instance, AppComponent.this.getVideoDataRepository());

            return instance;

        }

        @Override
        public void inject(UploadVideoService uploadVideoService) {

            injectMembers(uploadVideoService);

        }

    }

    public final class ServiceComponentBuilderImpl implements Components.ServiceComponentBase.Builder {

        private Service service;

        private ServiceComponentBuilderImpl() {

        }

        /**
         * Throws IllegalStateException if service(...) was never called, even though
         * ServiceComponentImpl ignores the value.
         */
        @Override
        public Components.ServiceComponentBase build() {

            Preconditions.checkBuilderRequirement(service, Service.class);

            return new ServiceComponentImpl(service);

        }

        /**
         * Rejects null with a NullPointerException from checkNotNull and returns this so calls can
         * be chained.
         */
        @Override
        public ServiceComponentBuilderImpl service(Service service) {

            this.service = Preconditions.checkNotNull(service);

            return this;

        }

    }

    /**
     * Retained per-activity component. It holds no state here, so its only job is to hand out
     * activity component builders.
     */
    public final class ActivityRetainedComponentImpl extends Components.ActivityRetainedComponentBase {

        private ActivityRetainedComponentImpl() {

        }

        /**
         * Returns a new builder on every call; each activity component built from it gets its own
         * set of cached providers.
         */
        @Override
        public ActivityComponentBuilder activityComponentBuilder() {

            return new ActivityComponentBuilderImpl();

        }

        /**
         * Per-activity component. It lazily creates providers for every view model factory and for
         * the Home, Login and User repositories, and builds the view model factory used by the
         * activity and its fragments. The providers are cached per instance, so two activities do
         * not share them, but whatever those providers yield rests on the root's singleton
         * services.
         */
        public final class ActivityComponentImpl extends Components.ActivityComponentBase {

            /**
             * All null until first requested and then filled by the matching getter, using the
             * ViewModelSwitchingProvider ids listed at that class.
             */
            private volatile Provider<FeedItemPageViewModelFactory> feedItemPageViewModelFactoryProvider;

            private volatile Provider<FeedRecommendViewModelFactory> feedRecommendViewModelFactoryProvider;

            private volatile Provider<HomeRepository> homeRepositoryProvider;

            private volatile Provider<HomeViewModelFactory> homeViewModelFactoryProvider;

            private volatile Provider<JourneyViewModelFactory> journeyViewModelFactoryProvider;

            private volatile Provider<LocationViewModelFactory> locationViewModelFactoryProvider;

            private volatile Provider<LoginRepository> loginRepositoryProvider;

            private volatile Provider<LoginViewModelFactory> loginViewModelFactoryProvider;

            private volatile Provider<PlayFeedViewModelFactory> playFeedViewModelFactoryProvider;

            private volatile Provider<RankViewModelFactory> rankViewModelFactoryProvider;

            private volatile Provider<RecommendFeedViewModelFactory> recommendFeedViewModelFactoryProvider;

            private volatile Provider<UserProfileViewModelFactory> userProfileViewModelFactoryProvider;

            private volatile Provider<UserRepository> userRepositoryProvider;

            private volatile Provider<UserViewModelFactory> userViewModelFactoryProvider;

            private volatile Provider<VideoViewModelFactory> videoViewModelFactoryProvider;

            /**
             * Kept only so it can be passed as the owner when the activity-level view model
             * factory is built.
             */
            private final Activity activity;

            private ActivityComponentImpl(Activity activity) {

                this.activity = activity;

            }

            /**
             * Receives the root's feed data repository provider (id 0), not a repository, so
             * repositories are created only when a view model is made.
             */
            private FeedRecommendViewModelFactory getFeedRecommendViewModelFactory() {

                return FeedRecommendViewModelFactoryFactory.newInstance(AppComponent.this.getFeedDataRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 1, which routes back to
             * getFeedRecommendViewModelFactory.
             */
            private Provider<FeedRecommendViewModelFactory> getFeedRecommendViewModelFactoryProvider() {

                Provider<FeedRecommendViewModelFactory> factoryProvider = feedRecommendViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(1);

                    feedRecommendViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Built directly, with no module, over the shared AccountService;
             * ViewModelSwitchingProvider id 3 reaches it.
             */
            private HomeRepository getHomeRepository() {

                return new HomeRepository(AppComponent.this.getAccountService());

            }

            /**
             * Id 3 belongs to the repository while the home view model factory uses id 2, so the
             * two ids must be kept in step with the switch.
             */
            private Provider<HomeRepository> getHomeRepositoryProvider() {

                Provider<HomeRepository> factoryProvider = homeRepositoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(3);

                    homeRepositoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * The home factory gets the repository provider from this activity component, not one
             * from the root.
             */
            private HomeViewModelFactory getHomeViewModelFactory() {

                return HomeViewModelFactoryFactory.newInstance(getHomeRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 2; the view model map registers it
             * under the home view model key.
             */
            private Provider<HomeViewModelFactory> getHomeViewModelFactoryProvider() {

                Provider<HomeViewModelFactory> factoryProvider = homeViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(2);

                    homeViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Wraps the root's journey repository provider (SwitchingProvider id 1) in a view
             * model factory.
             */
            private JourneyViewModelFactory getJourneyViewModelFactory() {

                return JourneyViewModelFactoryProvider.newInstance(AppComponent.this.getJourneyRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 4.
             */
            private Provider<JourneyViewModelFactory> getJourneyViewModelFactoryProvider() {

                Provider<JourneyViewModelFactory> factoryProvider = journeyViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(4);

                    journeyViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Uses the root's location repository provider, SwitchingProvider id 2.
             */
            private LocationViewModelFactory getLocationViewModelFactory() {

                return LocationViewModelFactoryFactory.newInstance(AppComponent.this.getLocationRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 5.
             */
            private Provider<LocationViewModelFactory> getLocationViewModelFactoryProvider() {

                Provider<LocationViewModelFactory> factoryProvider = locationViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(5);

                    locationViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Like HomeRepository, built directly over the shared AccountService, so login and
             * home work against one account service instance.
             */
            private LoginRepository getLoginRepository() {

                return new LoginRepository(AppComponent.this.getAccountService());

            }

            /**
             * Lazily creates id 7; the login view model factory itself is id 6, so keep this pair
             * aligned with the switch.
             */
            private Provider<LoginRepository> getLoginRepositoryProvider() {

                Provider<LoginRepository> factoryProvider = loginRepositoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(7);

                    loginRepositoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Passes a provider rather than a LoginRepository, so each time the factory asks, a
             * new LoginRepository is built through id 7.
             */
            private LoginViewModelFactory getLoginViewModelFactory() {

                return LoginViewModelFactoryFactory.newInstance(getLoginRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 6, which the view model map registers
             * under the login view model key.
             */
            private Provider<LoginViewModelFactory> getLoginViewModelFactoryProvider() {

                Provider<LoginViewModelFactory> factoryProvider = loginViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(6);

                    loginViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            // Keys are the fully qualified view model class names looked up by the Hilt view model factory.
            @SuppressWarnings({"unchecked", "rawtypes"})
            private Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> getViewModelMap() {

                // A new map with 12 entries is built on every call. ImmutableMap's build throws
                // IllegalArgumentException on a duplicate key, so each view model name may appear
                // only once. The raw Provider casts skip generic checks, so a wrong entry type
                // surfaces only when that view model is requested.
                return ImmutableMap.<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>>builderWithExpectedSize(12)

                        .put("com.calvatro.bizs.feed.ui.recommend.FeedItemPageViewModel", (Provider) getFeedItemPageViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.recommend.FeedRecommendViewModel", (Provider) getFeedRecommendViewModelFactoryProvider())

                        .put("com.calvatro.bizs.home.viewmodel.HomeViewModel", (Provider) getHomeViewModelFactoryProvider())

                        .put("com.calvatro.bizs.travelguide.ui.journey.JourneyViewModel", (Provider) getJourneyViewModelFactoryProvider())

                        .put("com.calvatro.bizs.travelguide.ui.favorite.viewmodel.LocationViewModel", (Provider) getLocationViewModelFactoryProvider())

                        .put("com.calvatro.bizs.user.data.login.ui.LoginViewModel", (Provider) getLoginViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.viewmodels.PlayFeedViewModel", (Provider) getPlayFeedViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.viewmodels.RankViewModel", (Provider) getRankViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.recommend.RecommendFeedViewModel", (Provider) getRecommendFeedViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.model.UserProfileModel", (Provider) getUserProfileViewModelFactoryProvider())

                        .put("com.calvatro.bizs.user.data.user.ui.UserViewModel", (Provider) getUserViewModelFactoryProvider())

                        .put("com.calvatro.bizs.feed.ui.model.VideoViewModel", (Provider) getVideoViewModelFactoryProvider())

                        .build();

            }

            /**
             * Wraps the root's play feed repository provider, SwitchingProvider id 3.
             */
            private PlayFeedViewModelFactory getPlayFeedViewModelFactory() {

                return PlayFeedViewModelFactoryFactory.newInstance(AppComponent.this.getPlayFeedRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 8.
             */
            private Provider<PlayFeedViewModelFactory> getPlayFeedViewModelFactoryProvider() {

                Provider<PlayFeedViewModelFactory> factoryProvider = playFeedViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(8);

                    playFeedViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Combines the activity, the Application taken from applicationContextModule and the
             * view model map. The map is new on each call, but the providers inside it are this
             * component's cached ones.
             */
            private ViewModelProvider.Factory getActivityViewModelProviderFactory() {

                return ViewModelFactoryModules_ActivityModule_ProvideFactoryFactory.provideFactory(

                        activity,

                        ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule),

                        getViewModelMap());

            }

            /**
             * Wraps the root's rank repository provider, SwitchingProvider id 4.
             */
            private RankViewModelFactory getRankViewModelFactory() {

                return RankViewModelFactoryFactory.newInstance(AppComponent.this.getRankRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 9.
             */
            private Provider<RankViewModelFactory> getRankViewModelFactoryProvider() {

                Provider<RankViewModelFactory> factoryProvider = rankViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(9);

                    rankViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Shares the root's feed data repository provider (id 0) with the feed recommend and
             * feed item page factories.
             */
            private RecommendFeedViewModelFactory getRecommendFeedViewModelFactory() {

                return RecommendFeedViewModelFactoryFactory.newInstance(AppComponent.this.getFeedDataRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 10.
             */
            private Provider<RecommendFeedViewModelFactory> getRecommendFeedViewModelFactoryProvider() {

                Provider<RecommendFeedViewModelFactory> factoryProvider = recommendFeedViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(10);

                    recommendFeedViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Wraps the root's user profile repository provider, SwitchingProvider id 5.
             */
            private UserProfileViewModelFactory getUserProfileViewModelFactory() {

                return UserProfileViewModelFactoryFactory.newInstance(AppComponent.this.getUserProfileRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 11; in the map it is registered under
             * the user profile model key.
             */
            private Provider<UserProfileViewModelFactory> getUserProfileViewModelFactoryProvider() {

                Provider<UserProfileViewModelFactory> factoryProvider = userProfileViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(11);

                    userProfileViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Wraps the shared UserService, which UserServiceFactory builds from the common
             * Retrofit instance.
             */
            private UserRepository getUserRepository() {

                return new UserRepository(AppComponent.this.getUserService());

            }

            /**
             * Lazily creates id 13, while the user view model factory uses id 12, so the order
             * here differs from the home and login pairs.
             */
            private Provider<UserRepository> getUserRepositoryProvider() {

                Provider<UserRepository> factoryProvider = userRepositoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(13);

                    userRepositoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Receives this component's user repository provider, so each request builds a new
             * UserRepository over the singleton UserService.
             */
            private UserViewModelFactory getUserViewModelFactory() {

                return UserViewModelFactoryProvider.newInstance(getUserRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 12.
             */
            private Provider<UserViewModelFactory> getUserViewModelFactoryProvider() {

                Provider<UserViewModelFactory> factoryProvider = userViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(12);

                    userViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Wraps the root's video data repository provider, SwitchingProvider id 6.
             */
            private VideoViewModelFactory getVideoViewModelFactory() {

                return VideoViewModelFactoryFactory.newInstance(AppComponent.this.getVideoDataRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 14, the highest id the switch accepts.
             */
            private Provider<VideoViewModelFactory> getVideoViewModelFactoryProvider() {

                Provider<VideoViewModelFactory> factoryProvider = videoViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(14);

                    videoViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Third consumer of the root's feed data repository provider, SwitchingProvider id 0.
             */
            private FeedItemPageViewModelFactory getFeedItemPageViewModelFactory() {

                return FeedItemPageViewModelFactoryFactory.newInstance(AppComponent.this.getFeedDataRepositoryProvider());

            }

            /**
             * Lazily creates ViewModelSwitchingProvider id 0, the first entry in the view model
             * map.
             */
            private Provider<FeedItemPageViewModelFactory> getFeedItemPageViewModelFactoryProvider() {

                Provider<FeedItemPageViewModelFactory> factoryProvider = feedItemPageViewModelFactoryProvider;

                if (factoryProvider == null) {

                    factoryProvider = new ViewModelSwitchingProvider<>(0);

                    feedItemPageViewModelFactoryProvider = factoryProvider;

                }

                return factoryProvider;

            }

            /**
             * Returns a new builder on every call for views attached directly to this activity.
             */
            @Override
            public ViewComponentBuilder viewComponentBuilder() {

                return new ViewComponentBuilderImpl();

            }

            /**
             * Returns a one-element set holding a factory built afresh on every call.
             */
            @Override
            public Set<ViewModelProvider.Factory> getActivityViewModelFactory() {

                return ImmutableSet.of(getActivityViewModelProviderFactory());

            }

            /**
             * Returns a new builder on every call; fragment components built from it share this
             * activity's view model map.
             */
            @Override
            public FragmentComponentBuilder fragmentComponentBuilder() {

                return new FragmentComponentBuilderImpl();

            }

            /**
             * No members are set on the activity; the same holds for the four inject methods that
             * follow.
             */
            @Override
            public void inject(ViewCacheActivity baseActivity) {

            }

            @Override
            public void injectDestinationDetailActivity(DestinationDetailActivity destinationDetailActivity) {

            }

            @Override
            public void injectCityDetailActivity(CityDetailActivity cityDetailActivity) {

            }

            @Override
            public void inject(UserEditActivity userEditActivity) {

            }

            @Override
            public void injectSplash(SplashActivity splashActivity) {

            }

            /**
             * Switches on an id to one activity-level getter: 0 feed item page, 1 feed recommend,
             * 2 home factory, 3 home repository, 4 journey, 5 location, 6 login factory, 7 login
             * repository, 8 play feed, 9 rank, 10 recommend feed, 11 user profile, 12 user
             * factory, 13 user repository, 14 video.
             */
            public final class ViewModelSwitchingProvider<T> implements Provider<T> {

                private final int id;

                public ViewModelSwitchingProvider(int id) {

                    this.id = id;

                }

                /**
                 * Every get() calls the getter again. For example, id 6 runs
                 * getLoginViewModelFactory, which wraps the id 7 provider; calling get() on that
                 * provider builds a LoginRepository over the shared AccountService. An unmapped id
                 * throws an AssertionError carrying the id.
                 */
                @SuppressWarnings("unchecked")
                @Override
                public T get() {

                    switch (id) {

                        case 0:

                            return (T) getFeedItemPageViewModelFactory();

                        case 1:

                            return (T) getFeedRecommendViewModelFactory();

                        case 2:

                            return (T) getHomeViewModelFactory();

                        case 3:

                            return (T) getHomeRepository();

                        case 4:

                            return (T) getJourneyViewModelFactory();

                        case 5:

                            return (T) getLocationViewModelFactory();

                        case 6:

                            return (T) getLoginViewModelFactory();

                        case 7:

                            return (T) getLoginRepository();

                        case 8:

                            return (T) getPlayFeedViewModelFactory();

                        case 9:

                            return (T) getRankViewModelFactory();

                        case 10:

                            return (T) getRecommendFeedViewModelFactory();

                        case 11:

                            return (T) getUserProfileViewModelFactory();

                        case 12:

                            return (T) getUserViewModelFactory();

                        case 13:

                            return (T) getUserRepository();

                        case 14:

                            return (T) getVideoViewModelFactory();

                        default:

                            throw new AssertionError(id);

                    }

                }

            }

            /**
             * Holds nothing; its builder requires the View, but the View is not stored.
             */
            public final class ViewComponentImpl extends Components.ViewComponentBase {

                private ViewComponentImpl(View view) {

                }

            }

            public final class ViewComponentBuilderImpl implements Components.ViewComponentBase.Builder {

                private View view;

                private ViewComponentBuilderImpl() {

                }

                @Override
                public Components.ViewComponentBase build() {

                    // Throws IllegalStateException unless view(...) was called first.
                    Preconditions.checkBuilderRequirement(view, View.class);

                    return new ViewComponentImpl(view);

                }

                @Override
                public ViewComponentBuilderImpl view(View view) {

                    this.view = Preconditions.checkNotNull(view);

                    return this;

                }

            }

            /**
             * Per-fragment component nested inside the activity component, so it reuses the
             * activity's view model map and cached providers and does not keep a map of its own.
             */
            public final class FragmentComponentImpl extends Components.FragmentComponentBase {

                private final Fragment fragment;

                private FragmentComponentImpl(Fragment fragment) {

                    this.fragment = fragment;

                }

                /**
                 * Same construction as the activity factory, but with the fragment as owner; the
                 * map comes from the enclosing ActivityComponentImpl.
                 */
                private ViewModelProvider.Factory getFragmentViewModelProviderFactory() {

                    return ViewModelFactoryModules_FragmentModule_ProvideFactoryFactory.provideFactory(

                            fragment,

                            ApplicationContextModule_ProvideApplicationFactory.provideApplication(AppComponent.this.applicationContextModule),

                            ActivityComponentImpl.this.getViewModelMap());

                }

                /**
                 * Returns a one-element set holding a factory that is rebuilt on every call.
                 */
                @Override
                public Set<ViewModelProvider.Factory> getFragmentViewModelFactory() {

                    return ImmutableSet.of(getFragmentViewModelProviderFactory());

                }

                /**
                 * Returns a new builder on every call for views that belong to this fragment.
                 */
                @Override
                public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {

                    return new ViewWithFragmentComponentBuilderImpl();

                }

                /**
                 * No members are set on the fragment; the two inject methods that follow behave
                 * the same way.
                 */
                @Override
                public void inject(ViewCacheFragment baseFragment) {

                }

                @Override
                public void injectTopicFragment(TopicFragment topicSheetDialog) {

                }

                @Override
                public void injectCommentDialogFragment(CommentDialogFragment videoCommentDialog) {

                }

                /**
                 * Holds nothing; the View given to its builder is not stored.
                 */
                public final class ViewWithFragmentComponentImpl extends Components.ViewWithFragmentComponentBase {

                    private ViewWithFragmentComponentImpl(View view) {

                    }

                }

                public final class ViewWithFragmentComponentBuilderImpl implements Components.ViewWithFragmentComponentBase.Builder {

                    private View view;

                    private ViewWithFragmentComponentBuilderImpl() {

                    }

                    @Override
                    public Components.ViewWithFragmentComponentBase build() {

                        // Throws IllegalStateException if view(...) was skipped.
                        Preconditions.checkBuilderRequirement(view, View.class);

                        return new ViewWithFragmentComponentImpl(view);

                    }

                    @Override
                    public ViewWithFragmentComponentBuilderImpl view(View view) {

                        this.view = Preconditions.checkNotNull(view);

                        return this;

                    }

                }

            }

            /**
             * Builds fragment components that are tied to this activity component instance.
             */
            public final class FragmentComponentBuilderImpl implements Components.FragmentComponentBase.Builder {

                private Fragment fragment;

                private FragmentComponentBuilderImpl() {

                }

                @Override
                public Components.FragmentComponentBase build() {

                    // Throws IllegalStateException unless fragment(...) was called before build.
                    Preconditions.checkBuilderRequirement(fragment, Fragment.class);

                    return new FragmentComponentImpl(fragment);

                }

                @Override
                public FragmentComponentBuilderImpl fragment(Fragment fragment) {

                    this.fragment = Preconditions.checkNotNull(fragment);

                    return this;

                }

            }

        }

        /**
         * Builder for ActivityComponentImpl; the activity must be set before build.
         */
        public final class ActivityComponentBuilderImpl implements Components.ActivityComponentBase.Builder {

            private Activity activity;

            private ActivityComponentBuilderImpl() {

            }

            /**
             * Rejects null through checkNotNull and returns this so calls can be chained.
             */
            @Override
            public ActivityComponentBuilderImpl activity(Activity activity) {

                this.activity = Preconditions.checkNotNull(activity);

                return this;

            }

            /**
             * Throws IllegalStateException when no activity was supplied; otherwise it creates a
             * component with empty provider caches.
             */
            @Override
            public Components.ActivityComponentBase build() {

                Preconditions.checkBuilderRequirement(activity, Activity.class);

                return new ActivityComponentImpl(activity);

            }

        }

    }

    /**
     * Needs no inputs, so build can be called right away.
     */
    public final class ActivityRetainedComponentBuilderImpl implements Components.ActivityRetainedComponentBase.Builder {

        private ActivityRetainedComponentBuilderImpl() {

        }

        @Override
        public Components.ActivityRetainedComponentBase build() {

            return new ActivityRetainedComponentImpl();

        }

    }

    /**
     * Collects modules for the root component. Only applicationContextModule is required; build
     * replaces every other unset module with a new default instance.
     */
    public static final class Builder {

        private app.account.network.NetworkModule apiModule;

        private ApplicationContextModule applicationContextModule;

        private FeedModule feedModule;

        private JourneyModule journeyModule;

        private LocationModule locationModule;

        private NetworkModule networkModule;

        private Builder() {

        }

        /**
         * Checks the argument for null and then discards it; the component has no use for this
         * module.
         */
        @Deprecated
        public Builder accountModule(StorageModule accountModule) {

            Preconditions.checkNotNull(accountModule);

            return this;

        }

        /**
         * Stores the account-package NetworkModule, which supplies AccountService and UserService.
         */
        public Builder apiModule(app.account.network.NetworkModule apiModule) {

            this.apiModule = Preconditions.checkNotNull(apiModule);

            return this;

        }

        /**
         * The one required module: build fails without it, and the activity and fragment view
         * model factories get the Application from it.
         */
        public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {

            this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);

            return this;

        }

        /**
         * Runs the checks in order: default apiModule, require applicationContextModule, then
         * default the remaining four modules. With only applicationContextModule set, five modules
         * are created here.
         */
        public Components.AppComponentBase build() {

            if (apiModule == null) {

                apiModule = new app.account.network.NetworkModule();

            }

            // Throws IllegalStateException if applicationContextModule was never set, before any
            // of the later defaults are created.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);

            if (feedModule == null) {

                feedModule = new FeedModule();

            }

            if (journeyModule == null) {

                journeyModule = new JourneyModule();

            }

            if (locationModule == null) {

                locationModule = new LocationModule();

            }

            if (networkModule == null) {

                networkModule = new NetworkModule();

            }

            // Each build call makes a separate component with its own singletons, so two builds do
            // not share Retrofit or services.
            return new AppComponent(apiModule, applicationContextModule, feedModule, journeyModule, locationModule, networkModule);

        }

        /**
         * Replaces the default FeedModule, which supplies all five feed-side services.
         */
        public Builder feedModule(FeedModule feedModule) {

            this.feedModule = Preconditions.checkNotNull(feedModule);

            return this;

        }

        public Builder journeyModule(JourneyModule journeyModule) {

            this.journeyModule = Preconditions.checkNotNull(journeyModule);

            return this;

        }

        public Builder locationModule(LocationModule locationModule) {

            this.locationModule = Preconditions.checkNotNull(locationModule);

            return this;

        }

        /**
         * Only rejects null and discards the module, like accountModule.
         */
        @Deprecated
        public Builder logModule(RepositoryModule logModule) {

            Preconditions.checkNotNull(logModule);

            return this;

        }

        /**
         * Replaces the retrofit-package NetworkModule that getRetrofit uses; a null argument
         * throws NullPointerException.
         */
        public Builder networkModule(NetworkModule networkModule) {

            this.networkModule = Preconditions.checkNotNull(networkModule);

            return this;

        }

    }

}
