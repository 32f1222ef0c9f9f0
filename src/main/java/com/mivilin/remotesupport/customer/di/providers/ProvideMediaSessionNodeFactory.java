/*
 * Exposes RemoteControlModule.provideMediaSessionNode only through the static method, since get
 * always throws IllegalStateException. Callers must supply all seven inputs themselves.
 */
package com.mivilin.remotesupport.customer.di.providers;

import android.content.Context;

import com.mivilin.remotesupport.customer.dependencies.Clock;
import com.mivilin.remotesupport.customer.dependencies.RemoteControlSession;
import com.mivilin.remotesupport.customer.dependencies.ScreenNormalizer;
import com.mivilin.remotesupport.customer.analytics.TraitTracker;

import app.tree.Node;
import app.log.Logger.LoggerFactory;
import app.media.ScreenShareSession;
import app.accessibility.spi.AccessibilityApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideMediaSessionNodeFactory implements Factory<Node<ScreenShareSession>> {
	/**
	 * Because this throws on every call, a factory instance cannot serve the binding, and only
	 * provideMediaSessionNode produces a node.
	 */
	@Override public Node<ScreenShareSession> get() {
		throw new IllegalStateException();
	}

	/**
	 * The seven inputs go unchanged, in the same order, to
	 * RemoteControlModule.provideMediaSessionNode, and the node it builds is returned.
	 */
	public static Node<ScreenShareSession> provideMediaSessionNode(RemoteControlModule module,
			AccessibilityApi accessibilityApi, RemoteControlSession.ActivationListener activationListener,
			TraitTracker tracker, ScreenNormalizer normalizer, Clock clock,
			LoggerFactory loggerFactory, Context context) {
		// None of the seven inputs is null-checked, but a null node from the module throws
		// NullPointerException instead of being returned.
		return Preconditions.checkNotNull(module.provideMediaSessionNode(accessibilityApi, activationListener, tracker, normalizer, clock, loggerFactory, context));
	}
}
