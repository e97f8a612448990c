// Kotlin's listOf(vararg) under the name the code calls it by: an unmodifiable list of the given
// items, in order; hands on to the Kotlin standard library.
package collections;

import java.util.List;

public final class Lists {
    private Lists() {
    }

    public static <T> List<T> listOf(T[] items) {
        return kotlin.collections.CollectionsKt.listOf(items);
    }
}
