package sdk.session.api;

import j.a.o_2;

import sdk.session.SessionDescription;

public interface SessionClient {
  /**
   * Equal descriptors match on all five fields, feature order included.
   */
  o_2<SessionDescription> fetchSession(SessionDescriptor descriptor);
}
