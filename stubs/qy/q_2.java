package qy;

import java.util.Collections;
import java.util.Map;

// Stands in for the Kotlin standard library's EmptyMap under its shrunken name: i is an empty,
// unmodifiable map, typed as the request tags (class to tag) that its one caller hands on.
public final class q_2 {

    public static final Map<Class<?>, Object> i = Collections.emptyMap();

    private q_2() {
    }
}
