/*
 * Supplies FunctionRankModel instances to Dagger: get() and the static provideInstance both build
 * a fresh model from whatever IRepositoryManager the stored provider yields at that moment.
 */
package app.functionrank;

import com.android.theme.xiu.app.wallpaper.rank.home.FunctionRankModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FunctionRankModelFactory implements Factory<FunctionRankModel> {
	private final Provider<IRepositoryManager> repository;

	public FunctionRankModelFactory(Provider<IRepositoryManager> repository) {
		this.repository = repository;
	}

	@Override
	public FunctionRankModel get() {
		// Nothing is cached, so each get() creates a new model and queries the repository provider
		// again.
		return provideInstance(repository);
	}

	public static FunctionRankModelFactory create(Provider<IRepositoryManager> repository) {
		return new FunctionRankModelFactory(repository);
	}

	/** Proxies {@link FunctionRankModel#FunctionRankModel(IRepositoryManager)}. */
	public static FunctionRankModel provideInstance(Provider<IRepositoryManager> repository) {
		return new FunctionRankModel(repository.get());
	}
}
