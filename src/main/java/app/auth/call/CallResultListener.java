/*
 * Relays a credential outcome back into the AuthApiCall it was built for. It reports the status to
 * the failure callback and stores the credential, provider id and verification id on the call. It
 * then completes the call with that status, so TaskResultHandler can use the stored credential
 * when building the exception.
 */
package app.auth.call;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.util.VisibleForTesting;

@VisibleForTesting
public final class CallResultListener extends CallbackStub {
    public final AuthApiCall request;

    public CallResultListener(AuthApiCall authApiCall) {
        this.request = authApiCall;
    }

    public final void onCredentialResult(Status status, authmodel.Credential credential, String str, String str2) {
        authimpl.FailureCallback failureCallback = this.request.failureCallback;
        if (failureCallback != null) {
            failureCallback.onFailure(status);
        }
        AuthApiCall authApiCall = this.request;
        authApiCall.pendingCredential = credential;
        authApiCall.providerId = str;
        authApiCall.verificationId = str2;
        authimpl.FailureCallback updatedFailureCallback = authApiCall.failureCallback;
        // Fires a second time only when the first onFailure replaced the call's failure callback,
        // so the same callback is never told twice.
        if (updatedFailureCallback != null && updatedFailureCallback != failureCallback) {
            updatedFailureCallback.onFailure(status);
        }
        this.request.completed = true;
        this.request.resultHandler.completeWithResult(null, status);
    }
}
