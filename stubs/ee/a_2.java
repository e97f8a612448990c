// FastAdapter's ExtensionFactory under its shrunken name: makes one kind of extension for a zd.b_2.
package ee;

public interface a_2 {
    /** create(fastAdapter) */
    zd.d_2<?> b(zd.b_2<?> fastAdapter);

    /** the class of the extensions it makes */
    Class<?> a();
}
