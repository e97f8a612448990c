package qy;

import java.util.Collections;
import java.util.Map;

// Stands in for the Kotlin standard library's EmptyMap under its shrunken name: i is an empty,
// unmodifiable map, typed raw as Kotlin's EmptyMap stands for a map of any key and value type.
@SuppressWarnings("rawtypes")
public final class q_2 {

    public static final Map i = Collections.emptyMap();

    private q_2() {
    }
}
