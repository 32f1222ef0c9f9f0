package app.addon.samsung;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiClientFactory implements Factory<Retrofit> {
  // Builds a new Retrofit client per call from baseUrl. A null result throws NullPointerException.
  public static Retrofit provideApiClient(SamsungModule instance, String baseUrl) {
    Retrofit apiClient = instance.provideRetrofit(baseUrl);
    return Preconditions.checkNotNull(apiClient, "Cannot return null from a non-@Nullable @Provides method");
  }

  // Never used as a provider; the component calls the static method directly.
  @Override
  public Retrofit get() {
    throw new UnsupportedOperationException();
  }
}
