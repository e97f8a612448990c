package app.booking2;

import app.event.Reference;

/** The reference of a calendar entry as the entry item carries it. */
public class ReferenceItem {
    public final Reference reference;

    public ReferenceItem(Reference reference) {
        this.reference = reference;
    }
}
