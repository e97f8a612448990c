/*
 * Supplies one of two network objects, chosen by the id fixed at construction: id 0 builds a
 * TokenRefreshInterceptor and every other id builds a Retrofit instance through provideRetrofit.
 * Both branches read the same four provider fields but cast them to different types, so the field
 * names describe only the id 0 wiring.
 */
package app.factory;

import app.api.AuthTokenApi;
import app.convert.NullOnEmptyConverterFactory;
import app.network.ErrorHandler;
import app.ui3.ToggleListener;

import auth.TokenAuthenticator;

import collections.Lists;

import inject.Provider;

import java.util.Objects;

import net.brimeza.AuthHeaderInterceptor;
import net.brimeza.TokenRefreshInterceptor;

import app.network.RetrofitBuilder;

import retrofit2.Converter;
import retrofit2.Retrofit;

import auth2.TokenStore;

public final class ApiProviderFactory implements Provider {
  /**
   * Selects the branch in get; 0 is the only value treated on its own, and every other value
   * builds the Retrofit client.
   */
  public final int id;

  public final FirebaseServices module;

  public final ly.a_2 tokenStoreProvider;

  public final ly.a_2 toggleListenerProvider;

  public final ly.a_2 authTokenApiProvider;

  public final ly.a_2 errorHandlerProvider;

  public ApiProviderFactory(FirebaseServices module,
      ly.a_2 tokenStoreProvider,
      ly.a_2 toggleListenerProvider,
      ly.a_2 authTokenApiProvider,
      ly.a_2 errorHandlerProvider,
      int id) {
    this.id = id;
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.toggleListenerProvider = toggleListenerProvider;
    this.authTokenApiProvider = authTokenApiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  /**
   * Builds the client on module.apiBaseUrl. The null-on-empty converter factory is listed ahead of
   * the module's own converter factory, and the remaining arguments go to RetrofitBuilder as
   * given.
   */
  public static Retrofit provideRetrofit(FirebaseServices module, TokenAuthenticator authenticator,
      NullOnEmptyConverterFactory nullOnEmptyConverterFactory, AuthHeaderInterceptor headerInterceptor,
      TokenRefreshInterceptor refreshInterceptor) {
    Retrofit retrofit = new RetrofitBuilder(headerInterceptor, authenticator, refreshInterceptor,
        Lists.listOf(new Converter.Factory[]{nullOnEmptyConverterFactory, module.converterFactory()}),
        module.callAdapterFactory(), module.apiBaseUrl, true, 0L, 0L, 0L, 896).retrofit;
    // Throws NullPointerException with this message if the builder left its retrofit field null,
    // so callers never receive null.
    Objects.requireNonNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
    return retrofit;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        {
          TokenStore tokenStore = (TokenStore) tokenStoreProvider.get();
          ToggleListener toggleListener = (ToggleListener) toggleListenerProvider.get();
          AuthTokenApi authTokenApi = (AuthTokenApi) authTokenApiProvider.get();
          ErrorHandler errorHandler = (ErrorHandler) errorHandlerProvider.get();
          return new TokenRefreshInterceptor(tokenStore, toggleListener, authTokenApi, errorHandler,
              module.appEnvironment);
        }
      default:
        // Here the same fields are read as the authenticator, converter factory, header
        // interceptor and refresh interceptor, in that order. Each provider must return the type
        // cast here, or get throws ClassCastException.
        return provideRetrofit(module, (TokenAuthenticator) tokenStoreProvider.get(),
            (NullOnEmptyConverterFactory) toggleListenerProvider.get(),
            (AuthHeaderInterceptor) authTokenApiProvider.get(),
            (TokenRefreshInterceptor) errorHandlerProvider.get());
    }
  }
}
