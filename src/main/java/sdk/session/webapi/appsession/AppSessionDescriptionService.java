/*
 * Fetches an app session description by POSTing the descriptor through a Retrofit-generated client
 * built from the injected Retrofit instance.
 */
package sdk.session.webapi.appsession;

import io.reactivex.Single;

import sdk.session.SessionDescription;
import sdk.session.api.SessionClient;
import sdk.session.api.SessionDescriptor;

import retrofit2.Retrofit;

/**
 * A {@link SessionClient} for app sessions.
 */
public class AppSessionDescriptionService implements SessionClient {

  private Retrofit retrofit;

  public AppSessionDescriptionService(Retrofit retrofit) {
    this.retrofit = retrofit;
  }

  @Override
  public Single<SessionDescription> fetchSession(SessionDescriptor session) {
    // A fresh proxy is built on every call, using the stored instance's base URL and adapters.
    AppSessionDescriptionApi api = this.retrofit.create(AppSessionDescriptionApi.class);
    return api.fetchSessionDescription(session);
  }
}
