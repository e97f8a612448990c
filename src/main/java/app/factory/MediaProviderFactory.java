/*
 * Supplies upload and attachment helpers, picked by id: id 0 gives an UploadConfig, id 1 an
 * AuthHeaderInterceptor, and any other id an AttachmentResizer. The two provider fields are named
 * for ids 0 and 1; the resizer branch reads them as a UriNameResolver and an AttachmentCache
 * instead.
 */
package app.factory;

import android.app.Application;

import app.attachment.AttachmentCache;
import app.attachment.AttachmentResizer;
import app.attachment.UriNameResolver;
import app.session.storage.PrefsStore;

import inject.Provider;

import java.io.File;

import net.brimeza.AuthHeaderInterceptor;

import strings.PathJoiner;

import auth2.TokenStore;

import upload.UploadConfig;

public final class MediaProviderFactory implements Provider {
  public final int id;

  public final FirebaseServices module;

  public final ly.a_2 tokenStoreProvider;

  public final ly.a_2 prefsStoreProvider;

  public MediaProviderFactory(FirebaseServices module, ly.a_2 tokenStoreProvider,
      ly.a_2 prefsStoreProvider, int id) {
    this.id = id;
    this.module = module;
    this.tokenStoreProvider = tokenStoreProvider;
    this.prefsStoreProvider = prefsStoreProvider;
  }

  /**
   * The upload endpoint is apiBaseUrl with "media/" appended as plain text, so a base ending in
   * api/ gives api/media/, while a base without the trailing slash would run the two together. The
   * remaining slots take the cache directory path, both stores, a documents folder under the app's
   * files directory and the download manager's current value.
   */
  public static UploadConfig provideUploadConfig(FirebaseServices module, TokenStore tokenStore,
      PrefsStore prefsStore) {
    return new UploadConfig(module.apiBaseUrl + "media/", module.application.getCacheDir().getAbsolutePath(),
        tokenStore, prefsStore,
        PathJoiner.join(new StringBuilder().append(module.application.getFilesDir().getAbsolutePath()),
            File.separator, "documents"),
        module.downloadManager.getValue());
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return provideUploadConfig(module, (TokenStore) tokenStoreProvider.get(),
            (PrefsStore) prefsStoreProvider.get());
      case 1:
        {
          TokenStore tokenStore = (TokenStore) tokenStoreProvider.get();
          PrefsStore prefsStore = (PrefsStore) prefsStoreProvider.get();
          // Combines both stores with the app environment and the header key and value strings
          // held by the module.
          return new AuthHeaderInterceptor(tokenStore, prefsStore, module.appEnvironment, module.authHeaderKey.url,
              module.authHeaderValue.url);
        }
      default:
        {
          UriNameResolver uriNameResolver = (UriNameResolver) tokenStoreProvider.get();
          AttachmentCache attachmentCache = (AttachmentCache) prefsStoreProvider.get();
          Application application = module.application;
          return new AttachmentResizer(application, uriNameResolver, attachmentCache,
              application.getContentResolver());
        }
    }
  }
}
