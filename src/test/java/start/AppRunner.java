package start;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.AndroidSandbox;
import org.robolectric.internal.bytecode.Sandbox;

/**
 * Robolectric doing what Android does before an app runs: the device's keystore is in place (its
 * stand-in, stubs/keystore), and the manifest's content providers (among them the libraries' start-up
 * providers, e.g. WorkManager's) are created before the Application's onCreate, and each run of the app
 * begins a new process's lifecycle. The tests and the start command run the app under it.
 */
public class AppRunner extends RobolectricTestRunner {

    public AppRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        keystore.AndroidKeyStoreProvider.install();
    }

    @Override
    protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
        Object environment = ((AndroidSandbox) sandbox).getTestEnvironment();
        environment.getClass().getMethod("setInstallContentProviders", boolean.class).invoke(environment, true);
        freshProcessLifecycle(sandbox.getRobolectricClassLoader());
        freshVerificationStore(sandbox.getRobolectricClassLoader());
        freshWorkManager(sandbox.getRobolectricClassLoader());
        freshFileProvider(sandbox.getRobolectricClassLoader());
        super.beforeTest(sandbox, method, bootstrappedMethod);
        defaultProcessName(sandbox.getRobolectricClassLoader());
    }

    /**
     * As Android names it, the app's process is its package's (Robolectric leaves the application info's
     * process name empty, and WorkManager runs work only in the app's default process).
     */
    private static void defaultProcessName(ClassLoader loader) throws Exception {
        Object app = loader.loadClass("org.robolectric.RuntimeEnvironment").getMethod("getApplication").invoke(null);
        Object info = app.getClass().getMethod("getApplicationInfo").invoke(app);
        info.getClass().getField("processName").set(info, app.getClass().getMethod("getPackageName").invoke(app));
    }

    /**
     * A new process starts with no activity started and no one observing its lifecycle; Robolectric keeps
     * the library's process-wide owner from the test before, so its counts and observers are reset here
     * (its start-up provider then attaches it to the new Application).
     */
    private static void freshProcessLifecycle(ClassLoader loader) throws Exception {
        Class<?> type = loader.loadClass("androidx.lifecycle.ProcessLifecycleOwner");
        Object owner = field(type, "sInstance").get(null);
        field(type, "mStartedCounter").setInt(owner, 0);
        field(type, "mResumedCounter").setInt(owner, 0);
        field(type, "mPauseSent").setBoolean(owner, true);
        field(type, "mStopSent").setBoolean(owner, true);
        Class<?> registry = loader.loadClass("androidx.lifecycle.LifecycleRegistry");
        field(type, "mRegistry").set(owner,
                registry.getConstructor(loader.loadClass("androidx.lifecycle.LifecycleOwner")).newInstance(owner));
    }

    /** The contact that the last code was sent to is kept for the process: a new process has none. */
    private static void freshVerificationStore(ClassLoader loader) throws Exception {
        Class<?> sent = loader.loadClass("args.VerificationArgs$Sent");
        field(sent, "email").set(null, null);
        field(sent, "phone").set(null, null);
    }

    /** A new process has read no file provider's roots: the library keeps them per authority, with the test before's folders. */
    private static void freshFileProvider(ClassLoader loader) throws Exception {
        ((java.util.Map<?, ?>) field(loader.loadClass("androidx.core.content.FileProvider"), "sCache").get(null)).clear();
    }

    /**
     * A new process has no WorkManager yet, and its start-up initialisers have not run: Robolectric keeps
     * the library's process-wide instance from the test before (bound to that test's Application and
     * database, so work the app enqueued went there and never ran) and the start-up library's record of
     * what it initialised; with both cleared, the start-up provider initialises them for the new Application.
     */
    private static void freshWorkManager(ClassLoader loader) throws Exception {
        Class<?> type = loader.loadClass("androidx.work.impl.WorkManagerImpl");
        field(type, "sDelegatedInstance").set(null, null);
        field(type, "sDefaultInstance").set(null, null);
        field(loader.loadClass("androidx.startup.AppInitializer"), "sInstance").set(null, null);
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
