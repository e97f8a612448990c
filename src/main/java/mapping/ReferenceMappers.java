package mapping;

import app.booking2.ReferenceItem;
import app.event.Reference;

import java.util.Map;

public final class ReferenceMappers {
    private ReferenceMappers() {}

    /** The item that references holds for this reference, or null when it holds none. */
    public static ReferenceItem toItem(Reference reference, Map references) {
        return (ReferenceItem) references.get(reference);
    }
}
