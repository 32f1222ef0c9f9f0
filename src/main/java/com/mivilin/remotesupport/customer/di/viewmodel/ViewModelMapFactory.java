package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.lifecycle.ViewModel;

import i.b.e_2;

import java.util.Map;

/**
 * Wraps the class-keyed map in a ViewModelFactory. Every a() call builds a new factory over the
 * map obtained at that moment.
 */
public final class ViewModelMapFactory implements e_2<ViewModelFactory> {
    private final k.a.a<Map<Class<? extends ViewModel>, k.a.a<ViewModel>>> providerMap;

    public ViewModelMapFactory(
            k.a.a<Map<Class<? extends ViewModel>, k.a.a<ViewModel>>> providerMap) {
        this.providerMap = providerMap;
    }

    public static ViewModelMapFactory create(
            k.a.a<Map<Class<? extends ViewModel>, k.a.a<ViewModel>>> providerMap) {
        return new ViewModelMapFactory(providerMap);
    }

    public static ViewModelFactory provide(Map<Class<? extends ViewModel>, k.a.a<ViewModel>> providerMap) {
        return new ViewModelFactory(providerMap);
    }

    @Override
    public ViewModelFactory a() {
        return provide(providerMap.a());
    }
}
