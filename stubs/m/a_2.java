// The executors of androidx.arch.core's ArchTaskExecutor under a shrunken name; hands on to them.
package m;

import androidx.arch.core.executor.ArchTaskExecutor;
import java.util.concurrent.Executor;

public final class a_2 {
    private a_2() {}

    /** the main thread executor */
    public static final Executor c = ArchTaskExecutor.getMainThreadExecutor();
    /** the IO executor */
    public static final Executor d = ArchTaskExecutor.getIOThreadExecutor();
}
