/*
 * Binds the feed layer's Retrofit service interfaces and their repositories into Hilt's
 * application component. Each service is built from the injected Retrofit instance with
 * Retrofit.create and kept as a singleton. Each repository is built around one service, so
 * CommentRepository and FeedDataRepository receive the same FeedService instance. Dagger resolves
 * the graph by type rather than by declaration order, so provideRankRepository can appear before
 * provideRankService.
 */
package app.feed.inject

import app.feed.data.CommentRepository
import app.feed.data.FeedDataRepository
import app.feed.data.PlayFeedRepository
import app.feed.data.RankRepository
import app.feed.data.UserProfileRepository
import app.feed.data.VideoDataRepository
import app.feed.service.FeedService
import app.feed.service.PlayFeedService
import app.feed.service.RankService
import app.feed.service.UserProfileService
import app.feed.service.VideoService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.components.ApplicationComponent
import retrofit2.Retrofit
import javax.inject.Singleton

/**
 * Retrofit is not provided in this module, so a Retrofit binding must be reachable from
 * ApplicationComponent or Dagger fails at compile time.
 */
@Module
@InstallIn(ApplicationComponent::class)
class FeedModule {

    @Singleton
    @Provides
    fun provideFeedService(retrofit: Retrofit): FeedService =
        retrofit.create(FeedService::class.java)

    /**
     * Repositories are unscoped, so each injection point gets a new instance.
     */
    @Provides
    fun provideCommentRepository(feedService: FeedService): CommentRepository =
        CommentRepository(feedService)

    @Singleton
    @Provides
    fun provideVideoService(retrofit: Retrofit): VideoService =
        retrofit.create(VideoService::class.java)

    @Provides
    fun provideVideoDataRepository(videoService: VideoService): VideoDataRepository =
        VideoDataRepository(videoService)

    @Singleton
    @Provides
    fun providePlayFeedService(retrofit: Retrofit): PlayFeedService =
        retrofit.create(PlayFeedService::class.java)

    /**
     * Receives the singleton RankService produced by provideRankService below.
     */
    @Provides
    fun provideRankRepository(service: RankService): RankRepository =
        RankRepository(service)

    @Singleton
    @Provides
    fun provideRankService(retrofit: Retrofit): RankService =
        retrofit.create(RankService::class.java)

    @Singleton
    @Provides
    fun provideUserProfileService(retrofit: Retrofit): UserProfileService =
        retrofit.create(UserProfileService::class.java)

    @Provides
    fun provideUserProfileRepository(profileService: UserProfileService): UserProfileRepository =
        UserProfileRepository(profileService)

    @Provides
    fun provideFeedDataRepository(feedService: FeedService): FeedDataRepository =
        FeedDataRepository(feedService)

    @Provides
    fun providePlayFeedRepository(service: PlayFeedService): PlayFeedRepository =
        PlayFeedRepository(service)
}
