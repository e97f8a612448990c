/*
 * Enum with a single constant, so INSTANCE exists once per class loader.
 */
package app.singleton;

public enum AppSingleton {

    INSTANCE
}
