/*
 * Finishes reauthenticating with a general credential plus an extra string. The constructor
 * converts the credential through FragmentResultUtils.createRequest, applies zza(false) to the
 * result and wraps it. execute applies the same case-insensitive uid check as the other
 * reauthentication calls: it completes with a UserResult on a match and with status 17024
 * otherwise.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzdm;
import com.google.android.gms.internal.firebase_auth.zze;
import fragmentresults.FragmentResultUtils;

@VisibleForTesting
public final class ReauthWithCredentialDataCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final zzdm reauthCredentialData;

    public ReauthWithCredentialDataCall(authmodel.Credential credential, String str) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        this.reauthCredentialData = new zzdm(FragmentResultUtils.createRequest(credential, str).zza(false));
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        authimpl.UserImpl authUser = BookingDetails.createUser(this.firebaseApp, this.tokenInfo);
        // On a mismatch the callback is skipped entirely, so onTokenUpdated is reached only for
        // the same uid. A null user throws NullPointerException here.
        if (this.user.getUid().equalsIgnoreCase(authUser.userInfo.uid)) {
            this.callback.onTokenUpdated(this.authToken, authUser);
            authimpl.UserResult result = new authimpl.UserResult(authUser);
            this.completed = true;
            this.resultHandler.completeWithResult(result, null);
            return;
        }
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
        // Dispatched through an ApiCallDispatcher, unlike the runners and Clock used by the other
        // calls.
        return builder.setAutoResolveMissingFeatures(false).setFeatures(featureArr).run(new dispatch.ApiCallDispatcher(this)).build();
    }

    @Override
    public final String getOperationName() {
        // TaskResultHandler matches this exact name. When a failed call carries a response, the
        // multi-factor resolver it builds receives this call's user.
        return "reauthenticateWithCredentialWithData";
    }
}
