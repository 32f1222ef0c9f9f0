package com.mivilin.remotesupport.customer.di.providers;

import com.mivilin.remotesupport.customer.injection.ActivityResultRouter;
import com.mivilin.remotesupport.customer.injection.ActivityResultRouterImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Holds a ChatModule and an ActivityResultRouterImpl provider; the constructor only stores them.
 */
public final class RepositoryProviderFactory implements Factory<ActivityResultRouter> {
	private final ChatModule module;

	private final Provider<ActivityResultRouterImpl> sourceProvider;

	public RepositoryProviderFactory(ChatModule module,
			Provider<ActivityResultRouterImpl> sourceProvider) {
		this.module = module;
		this.sourceProvider = sourceProvider;
	}

	public static RepositoryProviderFactory create(ChatModule module,
			Provider<ActivityResultRouterImpl> sourceProvider) {
		return new RepositoryProviderFactory(module, sourceProvider);
	}

	public static ActivityResultRouter provideRepository(ChatModule instance,
			ActivityResultRouterImpl source) {
		instance.provideActivityResultRouter(source);
		Preconditions.checkNotNull(source);
		return (ActivityResultRouter) source;
	}

	/**
	 * Obtains a source from sourceProvider on every call and hands it to provideRepository.
	 */
	@Override public ActivityResultRouter get() {
		return provideRepository(module, sourceProvider.get());
	}
}
