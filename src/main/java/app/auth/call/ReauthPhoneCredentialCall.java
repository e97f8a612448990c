/*
 * Finishes reauthenticating with a phone credential, using the same uid check as the other
 * reauthentication calls. A case-insensitive match with the set user notifies the callback and
 * completes with a UserResult; any other uid fails with status 17024. The constructor adjusts the
 * passed credential and wraps it together with the extra string argument.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdu;
import com.google.android.gms.internal.firebase_auth.zze;
import timing.Clock;

@VisibleForTesting
public final class ReauthPhoneCredentialCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final zzdu phoneReauthCredential;

    public ReauthPhoneCredentialCall(com.google.firebase.auth.a_2 credential, String str) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // This writes to the caller's own credential object before it is wrapped, so the change
        // stays visible to whoever passed it in.
        credential.m = false;
        this.phoneReauthCredential = new zzdu(credential, str);
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        authimpl.UserImpl authUser = BookingDetails.createUser(this.firebaseApp, this.tokenInfo);
        if (this.user.getUid().equalsIgnoreCase(authUser.userInfo.uid)) {
            this.callback.onTokenUpdated(this.authToken, authUser);
            authimpl.UserResult result = new authimpl.UserResult(authUser);
            this.completed = true;
            this.resultHandler.completeWithResult(result, null);
            return;
        }
        // Reached only on a uid mismatch; completed is still set so executeAndCheck passes, and
        // the task fails instead of receiving a user.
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
        return builder.setAutoResolveMissingFeatures(false).setFeatures(featureArr).run(new Clock(this)).build();
    }

    @Override
    public final String getOperationName() {
        // This name is not one of the two that TaskResultHandler compares against. If a failure on
        // this call takes the multi-factor branch, the resolver is built with no user.
        return "reauthenticateWithPhoneCredentialWithData";
    }
}
