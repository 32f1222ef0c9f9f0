/*
 * Declares one reactive call that fetches a session description for a given descriptor.
 */
package sdk.session.api;

import io.reactivex.Single;

import sdk.session.SessionDescription;

public interface SessionClient {
  Single<SessionDescription> fetchSession(SessionDescriptor descriptor);
}
