package selection;

import java.util.Objects;

import reactive.Single2;
import schedulers.SchedulerProvider;
import data.PersonaRepository;

public final class SingleUtils {

    /**
     * repository is used only for the null check, which throws before runOn is called.
     */
    public static Single2 applyScheduler(PersonaRepository repository, Single2 single) {
        Objects.requireNonNull(repository);
        return single.runOn(SchedulerProvider.scheduler());
    }
}
