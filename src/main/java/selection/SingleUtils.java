package selection;

import java.util.Objects;

import cx.v_2;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.persona.PersonaRepository;

public final class SingleUtils {

    /**
     * repository is used only for the null check, which throws before the scheduler is applied.
     * The value is delivered on the main thread.
     */
    public static <T> v_2<T> applyScheduler(PersonaRepository repository, v_2<T> single) {
        Objects.requireNonNull(repository);
        return single.o(AndroidSchedulers.mainThread());
    }
}
