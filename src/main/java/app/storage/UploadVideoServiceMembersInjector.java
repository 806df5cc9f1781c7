/*
 * Dagger members injector that sets UploadVideoService's repository field. The constructor or
 * create keeps a Provider, and each injectMembers call asks it for a VideoDataRepository and
 * assigns it through the static injectVideoDataRepository, which can also be called directly with
 * an instance already in hand.
 */
package app.storage;

import com.calvatro.bizs.feed.service.UploadVideoService;

import app.feed.data.VideoDataRepository;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class UploadVideoServiceMembersInjector implements MembersInjector<UploadVideoService> {
  private final Provider<VideoDataRepository> videoDataRepositoryProvider;

  public UploadVideoServiceMembersInjector(
      Provider<VideoDataRepository> videoDataRepositoryProvider) {
    this.videoDataRepositoryProvider = videoDataRepositoryProvider;
  }

  public static MembersInjector<UploadVideoService> create(
      Provider<VideoDataRepository> videoDataRepositoryProvider) {
    return new UploadVideoServiceMembersInjector(videoDataRepositoryProvider);
  }

  @Override
  public void injectMembers(UploadVideoService instance) {
    // get is called on every injection, so whether services share one repository depends on how
    // the provider's binding is scoped.
    injectVideoDataRepository(instance, videoDataRepositoryProvider.get());
  }

  @InjectedFieldSignature("com.calvatro.bizs.feed.service.UploadVideoService.videodatarepositor")
  public static void injectVideoDataRepository(UploadVideoService instance,
      VideoDataRepository videoDataRepository) {
    instance.videodatarepositor = videoDataRepository;
  }
}
