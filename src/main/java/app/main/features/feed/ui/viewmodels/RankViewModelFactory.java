/*
 * Lets Hilt create RankViewModel; create ignores the SavedStateHandle and hands the ViewModel the
 * RankRepository fetched from the injected provider.
 */
package app.main.features.feed.ui.viewmodels;

import androidx.annotation.NonNull;
import androidx.hilt.lifecycle.ViewModelAssistedFactory;
import androidx.lifecycle.SavedStateHandle;
import app.feed.data.RankRepository;
import com.calvatro.bizs.feed.ui.viewmodels.RankViewModel;
import javax.inject.Inject;
import javax.inject.Provider;

public final class RankViewModelFactory implements ViewModelAssistedFactory<RankViewModel> {
  /**
   * A Provider rather than a repository, so fetching waits until create runs.
   */
  private final Provider<RankRepository> rankRepository;

  @Inject
  public RankViewModelFactory(Provider<RankRepository> rankRepository) {
    this.rankRepository = rankRepository;
  }

  @Override
  @NonNull
  public RankViewModel create(@NonNull SavedStateHandle handle) {
    return new RankViewModel(rankRepository.get());
  }
}
