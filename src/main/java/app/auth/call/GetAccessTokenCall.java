/*
 * Completes an access-token request. execute makes sure the stored token object has a value,
 * reports token and user to the callback, then parses the token into the task result. buildApiCall
 * wraps the call for the task API and requests a feature only on the first attempt, and only when
 * features are not skipped.
 */
package app.auth.call;

import android.text.TextUtils;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.internal.TaskApiCall;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzcq;
import com.google.android.gms.internal.firebase_auth.zze;
import timing.Clock;

@VisibleForTesting
public final class GetAccessTokenCall extends AuthApiCall<authmodel.AccessTokenResult, authimpl.TokenUpdateCallback> {
    public final zzcq refreshToken;

    public GetAccessTokenCall(String str) {
        super(1);
        Preconditions.checkNotEmpty(str, "refresh token cannot be null");
        this.refreshToken = new zzcq(str);
    }

    @Override // app.auth.call.AuthApiCall
    public final void execute() {
        // When authToken's zzc() value is empty, it is filled from the refresh token captured at
        // construction. authToken must already be assigned, or this throws NullPointerException.
        if (TextUtils.isEmpty(this.authToken.zzc())) {
            this.authToken.zza(this.refreshToken.zza());
        }
        this.callback.onTokenUpdated(this.authToken, this.user);
        authmodel.AccessTokenResult tokenResult = authimpl.AccessTokenParser.parse(this.authToken.zzd());
        this.completed = true;
        this.resultHandler.completeWithResult(tokenResult, null);
    }

    @Override
    public final TaskApiCall<Address, authmodel.AccessTokenResult> buildApiCall() {
        boolean requireFeatures;
        Feature[] featureArr;
        TaskApiCall.Builder builder = TaskApiCall.builder();
        // Example: on the first try with skipFeatures false, the array holds zze.zza. After
        // TaskResultHandler.then sets retried on an UnsupportedApiCallException, the resubmitted
        // call passes null and no features are auto-resolved.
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
        return "getAccessToken";
    }
}
