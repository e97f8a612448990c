package dispatch;

import app.auth.call.AuthApiCall;

// Stand-in for the Firebase Auth remote call of an auth call, under the name the reauthentication
// call uses: the same runner as runners.ApiCallRunner.
public class ApiCallDispatcher extends runners.ApiCallRunner {
    public ApiCallDispatcher(AuthApiCall<?, ?> call) {
        super(call);
    }
}
