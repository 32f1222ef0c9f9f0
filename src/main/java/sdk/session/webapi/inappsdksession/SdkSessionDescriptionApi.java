package sdk.session.webapi.inappsdksession;

import sdk.session.SessionDescription;
import sdk.session.api.SessionDescriptor;

import retrofit2.http.Headers;
import retrofit2.q.a;
import retrofit2.q.i_2;
import retrofit2.q.o_2;

/**
 * Defines the interface for getting a session description for an in-app SDK session.
 */
public interface SdkSessionDescriptionApi {
  /**
   * AppId and ApiKey are passed per call as headers, unlike the app-session endpoint, which sends
   * neither.
   */
  @Headers({"Accept:application/json", "Content-Type:application/json"})
  @o_2("Applet/api/Sessions/v1/InitSdkSession")
  j.a.o_2<SessionDescription> fetchSessionDescription(
    @i_2("AppId") String appId,
    @i_2("ApiKey") String apiKey,
    @a SessionDescriptor session
  );
}
