package app.network;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Builds one Retrofit for one base URL with the app's interceptors and token authenticator, as the
 * service factories call it: each client gets the refresh interceptor and the authenticator it is
 * handed (the notification API's client is handed neither). What the boolean asks for is not known
 * from its callers; it is not read. Each bit of {@code defaults} keeps the default of one trailing
 * argument (128 connect, 256 read, 512 write timeout); a timeout of 0 given explicitly means none, as
 * in OkHttp.
 */
public final class RetrofitBuilder {
  public final Retrofit retrofit;

  public RetrofitBuilder(Interceptor authHeaderInterceptor, Authenticator tokenAuthenticator,
      Interceptor tokenRefreshInterceptor, List<? extends Converter.Factory> converterFactories,
      CallAdapter.Factory callAdapterFactory, rz.x_2 baseUrl, boolean anonymous,
      long connectTimeoutSeconds, long readTimeoutSeconds, long writeTimeoutSeconds, int defaults) {
    OkHttpClient.Builder client = new OkHttpClient.Builder();
    if ((defaults & 128) == 0) {
      client.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS);
    }
    if ((defaults & 256) == 0) {
      client.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS);
    }
    if ((defaults & 512) == 0) {
      client.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS);
    }
    if (tokenRefreshInterceptor != null) {
      client.addInterceptor(tokenRefreshInterceptor);
    }
    if (tokenAuthenticator != null) {
      client.authenticator(tokenAuthenticator);
    }
    client.addInterceptor(authHeaderInterceptor);
    // Redirects reach the caller: the card registration reads the card page's redirect itself (RedirectHandler).
    client.followRedirects(false);
    // The setting backend.url points the base URLs at the back end's replacement (stubs/backend).
    client.addInterceptor(new backend.BackendUrlInterceptor());
    Retrofit.Builder builder = new Retrofit.Builder().baseUrl(baseUrl.url).client(client.build());
    for (Converter.Factory factory : converterFactories) {
      builder.addConverterFactory(factory);
    }
    builder.addCallAdapterFactory(callAdapterFactory);
    this.retrofit = builder.build();
  }
}
