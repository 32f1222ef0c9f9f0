package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.lifecycle.y;

import i.b.e_2;

import java.util.Map;

import javax.inject.Provider;

/**
 * Wraps the class-keyed map in a ViewModelFactory. Every a() call builds a new factory over the
 * map obtained at that moment.
 */
public final class ViewModelMapFactory implements e_2<ViewModelFactory> {
    private final Provider<Map<Class<? extends y>, Provider<y>>> providerMap;

    public ViewModelMapFactory(
            Provider<Map<Class<? extends y>, Provider<y>>> providerMap) {
        this.providerMap = providerMap;
    }

    public static ViewModelMapFactory create(
            Provider<Map<Class<? extends y>, Provider<y>>> providerMap) {
        return new ViewModelMapFactory(providerMap);
    }

    public static ViewModelFactory provide(Map<Class<? extends y>, Provider<y>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    @Override
    public ViewModelFactory a() {
        return provide(providerMap.get());
    }
}
