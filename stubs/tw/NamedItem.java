// Stands in for an outside library's item that has a name (shrunken package tw): what app.sort's
// NameComparator orders by.
package tw;

public interface NamedItem {
    String getName();
}
