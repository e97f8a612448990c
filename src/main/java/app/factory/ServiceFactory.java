/*
 * Provides one of three objects tied to the Application by id. Id 0 gives a UriNameResolver and id
 * 1 an AttachmentCache, both built around the FirebaseServices application; id 2 gives the
 * Application itself from AppSettings. Ids 0 and 1 create a new object on each get().
 */
package app.factory;

import android.app.Application;

import java.util.Objects;

import app.attachment.AttachmentCache;
import app.attachment.UriNameResolver;
import app.component.AppSettings;
import app.inject.Provider;

// ── Services & gateways ──────────────────────────────────────────────

public final class ServiceFactory implements Provider {
    public final int id;
    public final Object component;

    /**
     * Use only with ids 0 or 1. Any other id reaches the default branch, whose cast to AppSettings
     * throws ClassCastException for a FirebaseServices component.
     */
    public ServiceFactory(FirebaseServices component, int id) {
        this.id = id;
        if (id != 1) {
            this.component = component;
            return;
        }
        this.component = component;
    }

    public static UriNameResolver provideUriNameResolver(
        final FirebaseServices svc
    ) {
        return new UriNameResolver(svc.application);
    }

    public static AttachmentCache provideAttachmentCache(
        final FirebaseServices svc
    ) {
        return new AttachmentCache(svc.application);
    }

    @Override
    public Object get() {
        switch (this.id) {
            case 0:
                return provideUriNameResolver((FirebaseServices) component);
            case 1:
                return provideAttachmentCache((FirebaseServices) component);
            default:
                {
                    Application application = ((AppSettings) component).application;
                    // A null application throws NullPointerException with this message, so get()
                    // never returns null for id 2.
                    Objects.requireNonNull(application, "Cannot return null from a non-@Nullable @Provides method");
                    return application;
                }
        }
    }

    public ServiceFactory(AppSettings app) {
        id = 2;
        this.component = app;
    }
}
