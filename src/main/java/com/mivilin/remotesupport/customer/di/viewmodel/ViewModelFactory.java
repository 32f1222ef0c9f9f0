/*
 * Lets the view model framework build view models from providers keyed by class: create looks up
 * the requested class, calls its provider and casts the result.
 */
package com.mivilin.remotesupport.customer.di.viewmodel;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Provider;

/**
 * Builds each view model from the provider the map holds for its class.
 */
public final class ViewModelFactory implements ViewModelProvider.Factory {
    private final Map<? extends Class<?>, ? extends Provider<?>> creators;

    public ViewModelFactory(Map<? extends Class<?>, ? extends Provider<?>> creators) {
        this.creators = creators;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // The lookup uses the exact class; a class missing from the map has no provider, and the
        // call then fails with a NullPointerException.
        return modelClass.cast(creators.get(modelClass).get());
    }
}
