package runners;

import app.auth.call.Address;
import app.auth.call.AuthApiCall;
import app.auth.call.TaskResultHandler;
import com.google.android.gms.common.api.internal.RemoteCall;
import com.google.android.gms.tasks.TaskCompletionSource;

// Stand-in for the Firebase Auth remote call of an auth call: run for a client, it runs the call,
// whose result completes the task.
public class ApiCallRunner implements RemoteCall<Address, TaskCompletionSource<Object>> {
    private final AuthApiCall<?, ?> call;

    public ApiCallRunner(AuthApiCall<?, ?> call) {
        this.call = call;
    }

    @Override
    public void accept(Address client, TaskCompletionSource<Object> source) {
        call.resultHandler = new TaskResultHandler(call, source);
        AuthApiCall.executeAndCheck(call);
    }
}
