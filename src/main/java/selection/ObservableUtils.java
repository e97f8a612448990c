package selection;

import java.util.Objects;

import cx.g_2;
import cx.v_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.persona.PersonaRepository;

public final class ObservableUtils {

    /**
     * repository is used only for the null check, which throws before any scheduling. Values are
     * delivered on the main thread.
     */
    public static <T> g_2<T> applyScheduler(PersonaRepository repository, g_2<T> flowable) {
        Objects.requireNonNull(repository);
        return flowable.p(AndroidSchedulers.mainThread());
    }

    /** The same for a single, as the post actions pass their profile state. */
    public static <T> v_2<T> applyScheduler(PersonaRepository repository, v_2<T> single) {
        Objects.requireNonNull(repository);
        return single.o(AndroidSchedulers.mainThread());
    }
}
