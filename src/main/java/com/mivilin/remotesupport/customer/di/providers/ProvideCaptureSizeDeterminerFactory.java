/*
 * Provides a CaptureSizeDeterminer by passing a WindowManager from the stored provider to
 * CaptureModule.provideCaptureSizeDeterminer.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.view.WindowManager;

import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Derives the CaptureSizeDeterminer from a WindowManager; ProvideScreenCapturerFactory takes such a
 * determiner as one of its inputs.
 */
public final class ProvideCaptureSizeDeterminerFactory implements Factory<CaptureSizeDeterminer> {
	/**
	 * The field is final, so every get call uses the same CaptureModule.
	 */
	private final CaptureModule module;

	private final Provider<WindowManager> windowManagerProvider;

	public ProvideCaptureSizeDeterminerFactory(CaptureModule module,
			Provider<WindowManager> windowManagerProvider) {
		this.module = module;
		this.windowManagerProvider = windowManagerProvider;
	}

	public static ProvideCaptureSizeDeterminerFactory create(CaptureModule module,
			Provider<WindowManager> windowManagerProvider) {
		// Calling this is equivalent to calling the constructor directly with the same two
		// arguments.
		return new ProvideCaptureSizeDeterminerFactory(module, windowManagerProvider);
	}

	public static CaptureSizeDeterminer provideCaptureSizeDeterminer(CaptureModule instance,
			WindowManager windowManager) {
		// The module's result is null-checked, so a null determiner from the module throws
		// NullPointerException instead of being returned.
		return Preconditions.checkNotNull(instance.provideCaptureSizeDeterminer(windowManager));
	}

	/**
	 * Reads the WindowManager from its provider on each call.
	 */
	@Override public CaptureSizeDeterminer get() {
		return provideCaptureSizeDeterminer(module, windowManagerProvider.get());
	}
}
