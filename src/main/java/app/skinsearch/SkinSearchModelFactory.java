package app.skinsearch;

import com.android.theme.xiu.app.setskin.search.SkinSearchModel;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates SkinSearchModel instances, building a new one on every get() call instead of caching.
 */
public final class SkinSearchModelFactory implements Factory<SkinSearchModel> {
	private final Provider<IRepositoryManager> repository;

	public SkinSearchModelFactory(Provider<IRepositoryManager> repository) {
		this.repository = repository;
	}

	@Override
	public SkinSearchModel get() {
		return provideInstance(repository);
	}

	public static SkinSearchModelFactory create(Provider<IRepositoryManager> repository) {
		return new SkinSearchModelFactory(repository);
	}

	/** Proxies {@link SkinSearchModel#SkinSearchModel(IRepositoryManager)}. */
	public static SkinSearchModel provideInstance(Provider<IRepositoryManager> repository) {
		// The repository is resolved when this runs, not when the factory is created.
		return new SkinSearchModel(repository.get());
	}
}
