/*
 * Builds the authenticated Retrofit clients and two related objects, selected by the id fixed at
 * construction. Ids 0, 2, 3 and 4 go through retrofit(), which matches each id to a base URL. Id 1
 * yields a B2Client or null, and any other id yields the TokenAuthenticator type that the Retrofit
 * builders take as input. The three provider fields carry the Retrofit inputs for the client ids
 * but are reread as other types in the B2 and authenticator branches.
 */
package app.factory;

import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import app.api.AuthTokenApi;
import app.attachment.AttachmentCache;
import app.attachment.MimeTypeResolver;
import app.attachment.UriNameResolver;
import app.ui3.ToggleListener;

import auth.TokenAuthenticator;

import app.b2upload.B2Api;
import app.b2upload.B2Client;

import com.google.gson.Gson;

import inject.Provider;

import java.util.Collections;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import net.brimeza.AuthHeaderInterceptor;
import net.brimeza.TokenRefreshInterceptor;

import app.network.RetrofitBuilder;

import retrofit2.Retrofit;

import auth2.TokenStore;

public final class ServiceProviderFactory implements Provider {
  public final int id;

  public final FirebaseServices module;

  public final ly.a_2 authenticatorProvider;

  public final ly.a_2 headerInterceptorProvider;

  public final ly.a_2 refreshInterceptorProvider;

  public ServiceProviderFactory(FirebaseServices module, ly.a_2 authenticatorProvider,
      ly.a_2 headerInterceptorProvider, ly.a_2 refreshInterceptorProvider, int id) {
    this.id = id;
    this.module = module;
    this.authenticatorProvider = authenticatorProvider;
    this.headerInterceptorProvider = headerInterceptorProvider;
    this.refreshInterceptorProvider = refreshInterceptorProvider;
  }

  /**
   * All four builders share the three token components, one converter factory and the call
   * adapter. They differ in base URL and in the boolean argument (false here and for the API
   * client, true for public and auth). The API client alone also passes 704 instead of 896 as the
   * final int.
   */
  public static Retrofit provideSecondaryRetrofit(FirebaseServices module, TokenAuthenticator authenticator,
      AuthHeaderInterceptor headerInterceptor, TokenRefreshInterceptor refreshInterceptor) {
    Retrofit retrofit = new RetrofitBuilder(headerInterceptor, authenticator, refreshInterceptor,
        Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
        module.secondaryApiBaseUrl, false, 0L, 0L, 0L, 896).retrofit;
    // Throws NullPointerException with this message when the builder produced no client; each
    // builder below has the same guard.
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static Retrofit providePublicRetrofit(FirebaseServices module, TokenAuthenticator authenticator,
      AuthHeaderInterceptor headerInterceptor, TokenRefreshInterceptor refreshInterceptor) {
    Retrofit retrofit = new RetrofitBuilder(headerInterceptor, authenticator, refreshInterceptor,
        Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
        module.publicApiBaseUrl, true, 0L, 0L, 0L, 896).retrofit;
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static Retrofit provideAuthRetrofit(FirebaseServices module, TokenAuthenticator authenticator,
      AuthHeaderInterceptor headerInterceptor, TokenRefreshInterceptor refreshInterceptor) {
    Retrofit retrofit = new RetrofitBuilder(headerInterceptor, authenticator, refreshInterceptor,
        Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
        module.authBaseUrl, true, 0L, 0L, 0L, 896).retrofit;
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  public static Retrofit provideApiRetrofit(FirebaseServices module, TokenAuthenticator authenticator,
      AuthHeaderInterceptor headerInterceptor, TokenRefreshInterceptor refreshInterceptor) {
    Retrofit retrofit = new RetrofitBuilder(headerInterceptor, authenticator, refreshInterceptor,
        Collections.singletonList(module.converterFactory()), module.callAdapterFactory(),
        module.apiBaseUrl, false, 0L, 0L, 0L, 704).retrofit;
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  /**
   * Maps id 0 to the secondary URL, 2 to public, 3 to auth, and every other id, 4 included, to the
   * main API URL; get only calls it for 0, 2, 3 and 4.
   */
  public Retrofit retrofit() {
    switch (id) {
      case 0:
        return provideSecondaryRetrofit(module, (TokenAuthenticator) authenticatorProvider.get(),
            (AuthHeaderInterceptor) headerInterceptorProvider.get(),
            (TokenRefreshInterceptor) refreshInterceptorProvider.get());
      case 2:
        return providePublicRetrofit(module, (TokenAuthenticator) authenticatorProvider.get(),
            (AuthHeaderInterceptor) headerInterceptorProvider.get(),
            (TokenRefreshInterceptor) refreshInterceptorProvider.get());
      case 3:
        return provideAuthRetrofit(module, (TokenAuthenticator) authenticatorProvider.get(),
            (AuthHeaderInterceptor) headerInterceptorProvider.get(),
            (TokenRefreshInterceptor) refreshInterceptorProvider.get());
      default:
        return provideApiRetrofit(module, (TokenAuthenticator) authenticatorProvider.get(),
            (AuthHeaderInterceptor) headerInterceptorProvider.get(),
            (TokenRefreshInterceptor) refreshInterceptorProvider.get());
    }
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return retrofit();
      case 1:
        {
          MimeTypeResolver mimeTypeResolver = (MimeTypeResolver) authenticatorProvider.get();
          UriNameResolver uriNameResolver = (UriNameResolver) headerInterceptorProvider.get();
          AttachmentCache attachmentCache = (AttachmentCache) refreshInterceptorProvider.get();
          B2Client b2Client;
          // With no database URL the branch returns null instead of a client, so anything injected
          // with this value must accept null.
          if (module.getDatabaseUrl() == null) {
            b2Client = null;
          } else {
            // The builder gets three 60-second settings and is then passed to
            // Retrofit.Builder.client, so the B2 calls use a client built here, separate from
            // RetrofitBuilder.
            rz.b0_2.a_2 clientBuilder = new rz.b0_2.a_2();
            TimeUnit unit = TimeUnit.SECONDS;
            clientBuilder.b(60L, unit);
            clientBuilder.c(60L, unit);
            clientBuilder.a(60L, unit);
            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // Fixed base URL; the converter is built from a default Gson instance and the call
            // adapter is RxJava2CallAdapterFactory, so B2Api methods can return RxJava 2 types.
            retrofitBuilder.baseUrl("https://api.backblazeb2.com/b2api/v2/");
            retrofitBuilder.client(new rz.b0_2(clientBuilder));
            Gson gson = new Gson();
            v00.a_2 converterFactory = new v00.a_2(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            RxJava2CallAdapterFactory callAdapterFactory = RxJava2CallAdapterFactory.create();
            retrofitBuilder.addCallAdapterFactory(callAdapterFactory);
            B2Api b2Api = retrofitBuilder.build().create(B2Api.class);
            // Passes the same database URL that gated this branch, along with the three resolvers
            // taken from the provider fields.
            b2Client = new B2Client(module.getDatabaseUrl(), b2Api, mimeTypeResolver, uriNameResolver,
                attachmentCache);
          }
          return b2Client;
        }
      case 2:
        return retrofit();
      case 3:
        return retrofit();
      case 4:
        return retrofit();
      default:
        {
          ToggleListener toggleListener = (ToggleListener) authenticatorProvider.get();
          AuthTokenApi authTokenApi = (AuthTokenApi) headerInterceptorProvider.get();
          TokenStore tokenStore = (TokenStore) refreshInterceptorProvider.get();
          // The provider fields are reread in order as ToggleListener, AuthTokenApi and
          // TokenStore, then passed with the app environment; the constructor takes the store
          // first.
          return new TokenAuthenticator(tokenStore, toggleListener, authTokenApi, module.appEnvironment);
        }
    }
  }
}
