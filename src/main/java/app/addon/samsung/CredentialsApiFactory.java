package app.addon.samsung;

import com.mivilin.rescueassist.samsungaddon.knoxhelper.SamsungCredentialsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CredentialsApiFactory implements Factory<SamsungCredentialsApi> {
  // Creates the credentials API from the given Retrofit client. Throws NullPointerException if the
  // module returns null.
  public static SamsungCredentialsApi provideCredentialsApi(SamsungModule instance,
      Retrofit apiClient) {
    SamsungCredentialsApi credentialsApi = instance.provideCredentialsApi(apiClient);
    return Preconditions.checkNotNull(credentialsApi, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public SamsungCredentialsApi get() {
    throw new UnsupportedOperationException();
  }
}
