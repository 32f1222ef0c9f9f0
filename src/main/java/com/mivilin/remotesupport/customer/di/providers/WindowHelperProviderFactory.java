package com.mivilin.remotesupport.customer.di.providers;

import android.view.WindowManager;

import com.mivilin.remotesupport.customer.screen.CaptureSizeDeterminer;

/**
 * Derives the CaptureSizeDeterminer from a WindowManager; OverlayProviderFactory takes such a
 * determiner as one of its inputs.
 */
public final class WindowHelperProviderFactory implements i.b.e_2<CaptureSizeDeterminer> {
	private final CaptureModule module;

	private final k.a.a<WindowManager> windowManagerProvider;

	public WindowHelperProviderFactory(CaptureModule module,
			k.a.a<WindowManager> windowManagerProvider) {
		this.module = module;
		this.windowManagerProvider = windowManagerProvider;
	}

	public static WindowHelperProviderFactory create(CaptureModule module,
			k.a.a<WindowManager> windowManagerProvider) {
		return new WindowHelperProviderFactory(module, windowManagerProvider);
	}

	public static CaptureSizeDeterminer provideWindowHelper(CaptureModule instance,
			WindowManager windowManager) {
		CaptureSizeDeterminer determiner = instance.provideCaptureSizeDeterminer(windowManager);
		i.b.i_2.e(determiner);
		return determiner;
	}

	/**
	 * Reads the WindowManager from its provider on each call.
	 */
	@Override public CaptureSizeDeterminer a() {
		return provideWindowHelper(module, windowManagerProvider.a());
	}
}
