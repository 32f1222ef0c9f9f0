package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wraps the class-keyed map in a ViewModelFactory. Every get() call builds a new factory over the
 * map obtained at that moment.
 */
public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
    private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap;

    public ViewModelMapFactory(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
        this.providerMap = providerMap;
    }

    public static ViewModelMapFactory create(
            Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> providerMap) {
        return new ViewModelMapFactory(providerMap);
    }

    public static ViewModelFactory provide(Map<Class<? extends ViewModel>, Provider<ViewModel>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    @Override
    public ViewModelFactory get() {
        return provide(providerMap.get());
    }
}
