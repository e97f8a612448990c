/*
 * Connects an AuthApiCall to the task system in one of two roles, chosen by constructor. Built
 * with a call and a TaskCompletionSource, completeWithResult either sets the result or, for a
 * non-null status, picks an exception. With a response on the call it raises a multi-factor
 * exception carrying a resolver; with a pending credential it raises a user-collision exception
 * for certain codes; otherwise it raises a generic one from AddressInfo. Built with a
 * BookingDetails and a call, it acts as a continuation that resubmits the call with retried set
 * when the service reports an unsupported API call.
 */
package app.auth.call;

import android.util.Pair;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.UnsupportedApiCallException;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_auth.zzav;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthMultiFactorException;
import com.google.firebase.auth.FirebaseAuthUserCollisionException;

import java.util.ArrayList;
import java.util.List;

public final class TaskResultHandler implements Continuation {
    public final Object request;
    public final Object target;

    public TaskResultHandler(AuthApiCall authApiCall, TaskCompletionSource taskCompletionSource) {
        this.request = authApiCall;
        this.target = taskCompletionSource;
    }

    /**
     * The assignment is reversed: target holds the BookingDetails and request holds the call,
     * which is what then expects. completeWithResult casts target to TaskCompletionSource, so it
     * works only on objects from the first constructor.
     */
    public TaskResultHandler(BookingDetails bookingDetails, Caption caption) {
        this.target = bookingDetails;
        this.request = caption;
    }

    public final void completeWithResult(Object obj, Status status) {
        TaskCompletionSource taskCompletionSource;
        Exception exception;
        Object completionSource = this.target;
        Preconditions.checkNotNull((TaskCompletionSource) completionSource, "completion source cannot be null");
        // A null status means success and the result is set as is. Any non-null status leads to an
        // exception, even one passed alongside a result.
        if (status != null) {
            Object call = this.request;
            if (((AuthApiCall) call).response != null) {
                taskCompletionSource = (TaskCompletionSource) completionSource;
                FirebaseAuth firebaseAuth = FirebaseAuth.getInstance(((AuthApiCall) call).firebaseApp);
                AuthApiCall authApiCall = (AuthApiCall) call;
                zzem response = authApiCall.response;
                authmodel.AuthUser reauthUser = null;
                // Only these two operation names pass the call's user into the resolver; for every
                // other call the resolver gets null.
                if ("reauthenticateWithCredential".equals(authApiCall.getOperationName()) || "reauthenticateWithCredentialWithData".equals(((AuthApiCall) this.request).getOperationName())) {
                    reauthUser = ((AuthApiCall) this.request).user;
                }
                zzav.zza(firebaseAuth);
                zzav.zza(response);
                // The exception code and message come from the AddressInfo.errors entry for 17078,
                // whatever status code was passed in.
                Pair<String, String> errorPair = AddressInfo.errors.get(17078);
                String errorCode = errorPair.first;
                String errorMessage = errorPair.second;
                List<authmodel.FactorInfo> factors = response.zzc();
                ArrayList<authmodel.SecondFactorInfo> secondFactors = new ArrayList<>();
                for (authmodel.FactorInfo factor : factors) {
                    if (factor instanceof authmodel.SecondFactorInfo) {
                        secondFactors.add((authmodel.SecondFactorInfo) factor);
                    }
                }
                List<authmodel.FactorInfo> sessionFactors = response.zzc();
                String sessionId = response.zza();
                // The session gets the same filtered factor list as the resolver. A null list or
                // empty session id throws here, before any exception is set on the task.
                Preconditions.checkNotNull(sessionFactors);
                Preconditions.checkNotEmpty(sessionId);
                authimpl.FactorSession session = new authimpl.FactorSession();
                session.factors = new ArrayList<>();
                for (authmodel.FactorInfo factor : sessionFactors) {
                    if (factor instanceof authmodel.SecondFactorInfo) {
                        session.factors.add((authmodel.SecondFactorInfo) factor);
                    }
                }
                session.sessionId = sessionId;
                appcore.App app = firebaseAuth.a;
                app.ensureValid();
                String appName = app.name;
                authmodel.FactorResolverInfo resolverInfo = response.zzb();
                authimpl.UserImpl userImpl = (authimpl.UserImpl) reauthUser;
                authimpl.FactorResolver resolver = new authimpl.FactorResolver(secondFactors, session, appName, resolverInfo, userImpl);
                exception = new FirebaseAuthMultiFactorException(errorCode, errorMessage, resolver);
            } else {
                Object credentialCall = this.request;
                if (((AuthApiCall) credentialCall).pendingCredential != null) {
                    TaskCompletionSource collisionSource = (TaskCompletionSource) completionSource;
                    authmodel.Credential credential = ((AuthApiCall) credentialCall).pendingCredential;
                    String providerId = ((AuthApiCall) credentialCall).providerId;
                    String verificationId = ((AuthApiCall) credentialCall).verificationId;
                    int statusCode = status.getStatusCode();
                    // Example: status 17007 with a pending credential gives a
                    // FirebaseAuthUserCollisionException whose message comes from the errors map
                    // entry, or from the internal-error fallback when there is no entry. Any other
                    // code, such as 17024, goes to AddressInfo.toException.
                    if (statusCode == 17012 || statusCode == 17007 || statusCode == 17025) {
                        Pair<String, String> pair = AddressInfo.errors.get(statusCode);
                        collisionSource.setException(new FirebaseAuthUserCollisionException(AddressInfo.errorCode(statusCode), AddressInfo.formatMessage(pair != null ? pair.second : "An internal error has occurred.", status)));
                        return;
                    }
                    collisionSource.setException(AddressInfo.toException(status));
                    return;
                }
                taskCompletionSource = (TaskCompletionSource) completionSource;
                // Calls carrying neither a response nor a pending credential get the generic
                // exception mapped from the status.
                exception = AddressInfo.toException(status);
            }
            taskCompletionSource.setException(exception);
            return;
        }
        ((TaskCompletionSource) completionSource).setResult(obj);
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) throws Exception {
        // On an UnsupportedApiCallException the call is flagged retried and resubmitted, so its
        // buildApiCall requests no features on the next attempt. Any other outcome, success or
        // failure, is passed through unchanged.
        if (task.getException() instanceof UnsupportedApiCallException) {
            BookingDetails bookingDetails = (BookingDetails) this.target;
            AuthApiCall authApiCall = (AuthApiCall) this.request;
            authApiCall.retried = true;
            return bookingDetails.submit(authApiCall);
        }
        return task;
    }
}
