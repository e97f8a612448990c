package timing;

import app.auth.call.AuthApiCall;

// Stand-in for the Firebase Auth remote call of an auth call, under the name the token and
// email calls use: the same runner as runners.ApiCallRunner.
public class Clock extends runners.ApiCallRunner {
    public Clock(AuthApiCall<?, ?> call) {
        super(call);
    }
}
