package references;

import app.booking2.ReferenceItem;
import app.event.Reference;

public final class ReferenceConverters {
    private ReferenceConverters() {}

    /** The default converter: an item that carries the reference itself. */
    public static ReferenceItem toItem$default(Reference reference, Object unused, int mask) {
        return new ReferenceItem(reference);
    }
}
