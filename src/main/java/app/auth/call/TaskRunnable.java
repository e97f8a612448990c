/*
 * Runs one of four unrelated jobs, chosen by the kind that each constructor fixes. Kind 1 looks up
 * FirebaseAuth for a named app and watches a task from it for failure; kind 2 hands a string value
 * to a listener; kind 3 conditionally calls into FirebaseInstanceId for FirebaseMessaging; kind 4
 * removes an object from a storage listener manager under its lock. target and argument are typed
 * Object, and run casts them back according to kind.
 */
package app.auth.call;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Objects;

public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunnable(FirebaseMessaging firebaseMessaging, FirebaseInstanceId firebaseInstanceId) {
        this.kind = 3;
        this.target = firebaseMessaging;
        this.argument = firebaseInstanceId;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 1:
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(appcore.App.forName((String) this.target));
                // When f is null nothing happens. Otherwise failures of the returned task go to a
                // RefreshFailureListener that is given this runnable.
                if (firebaseAuth.f != null) {
                    Task<authmodel.AccessTokenResult> refreshTask = firebaseAuth.b(true);
                    authimpl.TokenRefresher.logger.v("Token refreshing started");
                    refreshTask.addOnFailureListener(new authimpl.RefreshFailureListener(this));
                    return;
                }
                return;
            case 2:
                callbacks.ValueProvider.Listener listener = (callbacks.ValueProvider.Listener) this.target;
                String value = ((values.StringValue) this.argument).value;
                ((callbacks.ValueListener) listener).onValue(value);
                return;
            case 3:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                FirebaseInstanceId firebaseInstanceId = (FirebaseInstanceId) this.argument;
                if (firebaseMessaging.c.b()) {
                    firebaseInstanceId.i();
                    return;
                }
                return;
            default:
                com.google.firebase.storage.c_2 listenerManager = (com.google.firebase.storage.c_2) this.target;
                Object obj = this.argument;
                Objects.requireNonNull(listenerManager);
                Preconditions.checkNotNull(obj);
                // All three removals happen while holding listenerManager.c.a, so other code
                // synchronizing on that object sees them as one step. Null arguments are rejected
                // before the lock is taken.
                synchronized (listenerManager.c.a) {
                    listenerManager.b.remove(obj);
                    listenerManager.a.remove(obj);
                    taskscope.ListenerRegistry.instance.unregister(obj);
                }
                return;
        }
    }

    public TaskRunnable(authimpl.TokenRefresher tokenRefresher, String str) {
        this.kind = 1;
        this.argument = tokenRefresher;
        // target holds the app name, checked to be non-empty, which case 1 resolves with
        // appcore.App.forName. The refresher goes into argument.
        this.target = Preconditions.checkNotEmpty(str);
    }

    public TaskRunnable(com.google.firebase.storage.c_2 listenerManager, Object obj) {
        this.kind = 4;
        this.target = listenerManager;
        this.argument = obj;
    }

    public TaskRunnable(callbacks.ValueProvider.Listener listener, values.StringValue stringValue) {
        this.kind = 2;
        this.target = listener;
        this.argument = stringValue;
    }
}
