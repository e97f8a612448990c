/*
 * Finishes linking an email credential. execute builds a user from firebaseApp and tokenInfo,
 * passes it with the token to the callback, and completes the task with a UserResult wrapping that
 * user. Unlike the reauthentication calls, it makes no uid check against an existing user.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;
import timing.Clock;

@VisibleForTesting
public final class LinkEmailCredentialCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final authmodel.EmailCredential emailCredential;

    public LinkEmailCredentialCall(authmodel.EmailCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.emailCredential = credential;
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        // firebaseApp and tokenInfo must be set before execute. The callback and resultHandler are
        // also dereferenced without null checks.
        authimpl.UserImpl authUser = BookingDetails.createUser(this.firebaseApp, this.tokenInfo);
        this.callback.onTokenUpdated(this.authToken, authUser);
        authimpl.UserResult result = new authimpl.UserResult(authUser);
        this.completed = true;
        this.resultHandler.completeWithResult(result, null);
    }

    @Override
    public final TaskApiCall<Address, Object> buildApiCall() {
        boolean requireFeatures;
        Feature[] featureArr;
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // A feature is requested only when the call is neither a retry nor marked to skip
        // features, and missing features are never auto-resolved.
        if (!this.retried && !this.skipFeatures) {
            requireFeatures = true;
        } else {
            requireFeatures = false;
        }
        if (requireFeatures) {
            featureArr = new Feature[]{zze.zza};
        } else {
            featureArr = null;
        }
        return builder.setAutoResolveMissingFeatures(false).setFeatures(featureArr).run(new Clock(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "linkEmailAuthCredential";
    }
}
