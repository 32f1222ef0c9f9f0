package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.lifecycle.y;

import i.b.e_2;

import java.util.Map;

/**
 * Wraps the class-keyed map in a ViewModelFactory. Every a() call builds a new factory over the
 * map obtained at that moment.
 */
public final class ViewModelMapFactory implements e_2<ViewModelFactory> {
    private final k.a.a<Map<Class<? extends y>, k.a.a<y>>> providerMap;

    public ViewModelMapFactory(
            k.a.a<Map<Class<? extends y>, k.a.a<y>>> providerMap) {
        this.providerMap = providerMap;
    }

    public static ViewModelMapFactory create(
            k.a.a<Map<Class<? extends y>, k.a.a<y>>> providerMap) {
        return new ViewModelMapFactory(providerMap);
    }

    public static ViewModelFactory provide(Map<Class<? extends y>, k.a.a<y>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    @Override
    public ViewModelFactory a() {
        return provide(providerMap.a());
    }
}
