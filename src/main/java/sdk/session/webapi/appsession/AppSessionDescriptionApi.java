package sdk.session.webapi.appsession;

import sdk.session.SessionDescription;
import sdk.session.api.SessionDescriptor;

import retrofit2.http.Headers;
import retrofit2.http.POST;

/**
 * Defines the interface for getting a session description for an app session.
 */
public interface AppSessionDescriptionApi {
  /**
   * Unlike InitSdkSession, this call sends no AppId or ApiKey headers, only the session
   * descriptor.
   */
  @Headers({"Accept:application/json", "Content-Type:application/json"})
  @POST("Applet/api/Sessions/v1/InitPrivateSession")
  io.reactivex.Single<SessionDescription> fetchSessionDescription(
    @retrofit2.http.Body SessionDescriptor session
  );
}
