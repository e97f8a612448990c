// Stand-in for Firebase Auth's anonymous sign-in call (sign-in is not rebuilt): the local API
// client (app.auth.call.BookingDetails) signs in a local user when it is sent; the tenant id is
// kept.
package authcall;

import app.auth.call.Address;
import app.auth.call.AuthApiCall;
import com.google.android.gms.common.api.internal.TaskApiCall;

public final class Fare extends AuthApiCall<Object, authimpl.TokenUpdateCallback> {
    public final String tenantId;

    public Fare(String tenantId) {
        super(2);
        this.tenantId = tenantId;
    }

    @Override
    public void execute() {
        this.completed = true;
        this.resultHandler.completeWithResult(null, null);
    }

    @Override
    public TaskApiCall<Address, Object> buildApiCall() {
        return TaskApiCall.<Address, Object>builder().run((client, source) -> source.setResult(null)).build();
    }

    @Override
    public String getOperationName() {
        return "signInAnonymously";
    }
}
