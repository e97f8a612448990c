/*
 * Holds one mutable string value with no checks.
 */
package app.auth.call;

public class ValueHolder {
    public String value;
}
