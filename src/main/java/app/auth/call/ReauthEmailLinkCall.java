/*
 * Finishes reauthenticating with an email-link credential. execute builds a user from firebaseApp
 * and tokenInfo and accepts it only if its uid matches the uid of the user already set on the
 * call, ignoring case. A match notifies the callback and completes with a UserResult. A mismatch
 * fails the task with status 17024 and does not call the callback.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzds;
import com.google.android.gms.internal.firebase_auth.zze;

@VisibleForTesting
public final class ReauthEmailLinkCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final zzds emailLinkCredential;

    public ReauthEmailLinkCall(authmodel.EmailCredential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null or empty");
        this.emailLinkCredential = new zzds(credential);
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        authimpl.UserImpl authUser = BookingDetails.createUser(this.firebaseApp, this.tokenInfo);
        // user must have been set with setUser, otherwise getUid throws NullPointerException.
        // Example: uids "Ab12" and "ab12" count as a match.
        if (this.user.getUid().equalsIgnoreCase(authUser.userInfo.uid)) {
            this.callback.onTokenUpdated(this.authToken, authUser);
            authimpl.UserResult result = new authimpl.UserResult(authUser);
            this.completed = true;
            this.resultHandler.completeWithResult(result, null);
            return;
        }
        // The status goes through TaskResultHandler.completeWithResult, which turns it into an
        // exception on the task instead of a result.
        Status status = new Status(17024);
        this.completed = true;
        this.resultHandler.completeWithResult(null, status);
    }

    @Override
    public final TaskApiCall<Address, Object> buildApiCall() {
        boolean requireFeatures;
        Feature[] featureArr;
        TaskApiCall.Builder builder = TaskApiCall.builder();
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
        return builder.setAutoResolveMissingFeatures(false).setFeatures(featureArr).run(new runners.ApiCallRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "reauthenticateWithEmailLinkWithData";
    }
}
