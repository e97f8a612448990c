/*
 * Builds one of three dependencies depending on id. Id 0 gives a FirebaseAuthProvider built from
 * three values held by FirebaseServices, id 1 gives the FormField held in
 * FirebaseServices.storage, and id 2 gives a WorkScheduler. The FirebaseServices constructor
 * serves ids 0 and 1, and the AppSettings constructor always sets id 2, which is why component is
 * typed Object.
 */
package app.factory;


import java.util.Objects;

import app.component.AppSettings;
import app.form.model.FormField;
import app.inject.Provider;
import app.work.WorkScheduler;
import auth.session.AuthProvider;
import auth.session.FirebaseAuthProvider;

// ── Auth infrastructure ──────────────────────────────────────────────

/**
 * Switching provider: {@code id} selects which dependency {@link #get()} builds.
 */
public final class AuthFactory implements Provider {
    public final int id;
    public final Object component;

    public AuthFactory(FirebaseServices component, int id) {
        this.id = id;
        if (id != 1) {
            this.component = component;
            return;
        }
        this.component = component;
    }

    public static AuthProvider provideAuthProvider(
        final FirebaseServices svc
    ) {
        return new FirebaseAuthProvider(
            svc.database.getValue(),
            svc.storageRef.getValue(),
            svc.auth.getValue()
        );
    }

    @Override
    public Object get() {
        switch (id) {
            case 0:
                return provideAuthProvider((FirebaseServices) component);
            case 1:
                {
                    // If storage holds null, the next line throws NullPointerException with that
                    // message, so get() never returns null for id 1.
                    FormField storage = (FormField) ((FirebaseServices) component).storage.getValue();
                    Objects.requireNonNull(storage, "Cannot return null from a non-@Nullable @Provides method");
                    return storage;
                }
            default:
                {
                    // With the FirebaseServices constructor and an id of 2 or more, this cast
                    // throws ClassCastException.
                    AppSettings app = (AppSettings) component;
                    return new WorkScheduler(app.application);
                }
        }
    }

    public AuthFactory(AppSettings app) {
        id = 2;
        component = app;
    }
}
