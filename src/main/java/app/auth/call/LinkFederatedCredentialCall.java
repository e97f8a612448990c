/*
 * Finishes linking a federated credential and follows the same execute path as the email link
 * call. It builds a user from firebaseApp and tokenInfo, notifies the callback with the token, and
 * completes with a UserResult. The request object is built from the credential once, at
 * construction, by FragmentResultUtils.createRequest.
 */
package app.auth.call;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zze;
import com.google.android.gms.internal.firebase_auth.zzgc;
import fragmentresults.FragmentResultUtils;

@VisibleForTesting
public final class LinkFederatedCredentialCall extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final zzgc federatedCredential;

    public LinkFederatedCredentialCall(authmodel.Credential credential) {
        super(2);
        Preconditions.checkNotNull(credential, "credential cannot be null");
        // The credential is checked first, so a null never reaches createRequest.
        this.federatedCredential = FragmentResultUtils.createRequest(credential, null);
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        // No uid comparison is made, so whichever user tokenInfo describes becomes the result.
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
        // Runs through an ApiCallRunner, whereas GetAccessTokenCall and LinkEmailCredentialCall
        // use a Clock. The feature choice is the same as theirs.
        return builder.setAutoResolveMissingFeatures(false).setFeatures(featureArr).run(new runners.ApiCallRunner(this)).build();
    }

    @Override
    public final String getOperationName() {
        return "linkFederatedCredential";
    }
}
