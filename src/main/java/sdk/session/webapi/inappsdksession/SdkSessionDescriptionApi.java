package sdk.session.webapi.inappsdksession;

import sdk.session.SessionDescription;
import sdk.session.api.SessionDescriptor;

import retrofit2.http.Headers;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * Defines the interface for getting a session description for an in-app SDK session.
 */
public interface SdkSessionDescriptionApi {
  /**
   * AppId and ApiKey are passed per call as headers, unlike the app-session endpoint, which sends
   * neither.
   */
  @Headers({"Accept:application/json", "Content-Type:application/json"})
  @POST("Applet/api/Sessions/v1/InitSdkSession")
  io.reactivex.Single<SessionDescription> fetchSessionDescription(
    @Header("AppId") String appId,
    @Header("ApiKey") String apiKey,
    @Body SessionDescriptor session
  );
}
