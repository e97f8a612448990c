/*
 * Hands out the application's ContentResolver for id 0, an AppContextHolder around the application
 * for id 1, and a new CrashReporter for any other id.
 */
package app.factory;

import android.content.ContentResolver;

import app.component.AppSettings;
import app.repository.AppContextHolder;
import app.startup.CrashReporter;

import inject.Provider;

public final class ContextProviderFactory implements Provider {
  public final int id;

  public final Object module;

  public ContextProviderFactory(FirebaseServices module, int id) {
    this.id = id;
    this.module = module;
  }

  public static ContentResolver provideContentResolver(FirebaseServices module) {
    return module.application.getContentResolver();
  }

  @Override
  public Object get() {
    switch (id) {
      case 0:
        return provideContentResolver((FirebaseServices) module);
      case 1:
        {
          FirebaseServices services = (FirebaseServices) module;
          return new AppContextHolder(services.application);
        }
      default:
        return new CrashReporter();
    }
  }

  /**
   * Fixes id at 2, so get reaches only the CrashReporter branch and never casts this AppSettings
   * module to FirebaseServices.
   */
  public ContextProviderFactory(AppSettings module) {
    this.id = 2;
    this.module = module;
  }
}
