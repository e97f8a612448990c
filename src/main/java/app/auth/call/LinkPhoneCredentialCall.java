/*
 * Finishes linking a phone credential. The constructor null-checks the given credential object and
 * keeps it. execute builds a user from firebaseApp and tokenInfo, reports it with the token to the
 * callback, and completes the task with a UserResult.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;

@VisibleForTesting
public final class LinkPhoneCredentialCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final com.google.firebase.auth.a_2 phoneCredential;

    public LinkPhoneCredentialCall(com.google.firebase.auth.a_2 credential) {
        super(2);
        this.phoneCredential = Preconditions.checkNotNull(credential, "credential cannot be null");
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        // completed is set right before the task is completed, which is what
        // AuthApiCall.executeAndCheck verifies afterwards.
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
        // retried becomes true when TaskResultHandler.then resubmits after an
        // UnsupportedApiCallException, so the second attempt asks for no features.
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
        return "linkPhoneAuthCredential";
    }
}
