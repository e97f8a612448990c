package start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * The start command (build/start.sh): starts the back end's replacement, then runs the app in
 * Robolectric as Android would, reading typed commands from standard input (see {@link StartShell}).
 */
public final class Start {

    private Start() {
    }

    public static void main(String[] args) {
        // The back end's replacement on this machine; it sets the backend.url setting that the app's
        // network stack reads, so the app's base URLs reach it.
        backend.BackendServer.start();
        Result result = new JUnitCore().run(StartShell.class);
        for (Failure failure : result.getFailures()) {
            System.out.println("! " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
