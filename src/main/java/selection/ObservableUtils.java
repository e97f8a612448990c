package selection;

import java.util.Objects;

import cx.g_2;
import schedulers.SchedulerProvider;
import data.PersonaRepository;

public final class ObservableUtils {

    /**
     * repository is used only for the null check, which throws before any scheduling.
     */
    public static g_2 applyScheduler(PersonaRepository repository, g_2 flowable) {
        Objects.requireNonNull(repository);
        return flowable.p(SchedulerProvider.scheduler());
    }
}
