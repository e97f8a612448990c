/*
 * Base for one authentication request object. Callers fill its public fields, partly through the
 * chaining setters. Then execute runs the subclass step, which must set completed and hand its
 * outcome to resultHandler. A CallResultListener bound to the call at construction writes
 * credential details back into it. TaskResultHandler later reads those details, along with
 * response, when it turns a failure status into an exception. The retried and skipFeatures flags
 * decide whether subclasses request a feature in buildApiCall.
 */
package app.auth.call;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.firebase_auth.zzem;
import com.google.android.gms.internal.firebase_auth.zzfa;
import com.google.android.gms.internal.firebase_auth.zzff;

import java.util.ArrayList;
import java.util.List;

public abstract class AuthApiCall<ResultT, CallbackT> implements Caption<Address, ResultT> {
    public authmodel.AuthUser user;
    public zzff authToken;
    public boolean completed;
    public appcore.App firebaseApp;
    public CallbackT callback;
    public zzem response;
    public TaskResultHandler resultHandler;
    public authimpl.FailureCallback failureCallback;
    public String providerId;
    public String verificationId;
    public zzfa tokenInfo;
    public boolean skipFeatures;
    public boolean retried;
    /**
     * Fixed per subclass: 1 for GetAccessTokenCall and 2 for the link and reauthentication calls.
     */
    public final int operationType;
    @VisibleForTesting
    public final CallResultListener listener = new CallResultListener(this);
    public final List<Object> pendingResults = new ArrayList();
    public authmodel.Credential pendingCredential;

    public AuthApiCall(int i) {
        this.operationType = i;
    }

    public static void executeAndCheck(AuthApiCall authApiCall) {
        authApiCall.execute();
        // Subclasses set completed just before handing an outcome to resultHandler. An execute
        // that returns without doing so makes this check throw.
        Preconditions.checkState(authApiCall.completed, "no success or failure set on method implementation");
    }

    public abstract void execute();

    /**
     * Each setter rejects null and returns this so calls can be chained. authToken, tokenInfo and
     * resultHandler have no setter here, yet subclass execute methods read them, so they must be
     * assigned before execute.
     */
    public final AuthApiCall<ResultT, CallbackT> setCallback(CallbackT externalCallback) {
        this.callback = Preconditions.checkNotNull(externalCallback, "external callback cannot be null");
        return this;
    }

    public final AuthApiCall<ResultT, CallbackT> setFailureCallback(authimpl.FailureCallback externalFailureCallback) {
        this.failureCallback = Preconditions.checkNotNull(externalFailureCallback, "external failure callback cannot be null");
        return this;
    }

    public final AuthApiCall<ResultT, CallbackT> setFirebaseApp(appcore.App app) {
        this.firebaseApp = Preconditions.checkNotNull(app, "firebaseApp cannot be null");
        return this;
    }

    public final AuthApiCall<ResultT, CallbackT> setUser(authmodel.AuthUser authUser) {
        this.user = Preconditions.checkNotNull(authUser, "firebaseUser cannot be null");
        return this;
    }
}
