package provider.api;

/**
 * javax.inject.Provider under a renamed package. It is a k.a.a too, so one provider can be handed
 * to the factories of either dialect.
 */
public interface Provider<T> extends k.a.a<T> {
}
