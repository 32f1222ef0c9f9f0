package sdk.session.webapi.appsession;

import sdk.session.SessionDescription;
import sdk.session.api.SessionDescriptor;

import retrofit2.http.Headers;
import retrofit2.q.o_2;

/**
 * Defines the interface for getting a session description for an app session.
 */
public interface AppSessionDescriptionApi {
  /**
   * Unlike InitSdkSession, this call sends no AppId or ApiKey headers, only the session
   * descriptor.
   */
  @Headers({"Accept:application/json", "Content-Type:application/json"})
  @o_2("Applet/api/Sessions/v1/InitPrivateSession")
  j.a.o_2<SessionDescription> fetchSessionDescription(
    @retrofit2.q.a SessionDescriptor session
  );
}
