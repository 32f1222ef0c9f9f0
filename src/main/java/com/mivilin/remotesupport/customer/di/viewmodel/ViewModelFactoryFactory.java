/*
 * Connects the map of view model providers to ViewModelFactory for the injection graph. The map's
 * concrete types fit the factory's wildcard parameter, so the map is passed along without
 * conversion. The constructor and create only store the map provider, and the static provide can
 * build a factory from a ready map without any provider.
 */
package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wraps the class-keyed map in a ViewModelFactory. Every get() call builds a new factory over the
 * map obtained at that moment.
 */
public final class ViewModelFactoryFactory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider;

    public ViewModelFactoryFactory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
        this.viewModelMapProvider = viewModelMapProvider;
    }

    public static ViewModelFactoryFactory create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelMapProvider) {
        return new ViewModelFactoryFactory(viewModelMapProvider);
    }

    public static ViewModelFactory provide(Map<Class<? extends ViewModel>, Provider<ViewModel>> viewModelMap) {
        return new ViewModelFactory(viewModelMap);
    }

    @Override
    public ViewModelFactory get() {
        // Asks the map provider again on each call; no factory is kept here.
        return provide(viewModelMapProvider.get());
    }
}
