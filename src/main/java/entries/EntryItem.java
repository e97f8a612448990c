/*
 * An immutable value holder: the constructor copies each of its fifteen arguments into the final
 * field of the same name and does nothing else. Final only stops reassignment. The Date objects
 * and the tagIds list are stored as the references passed in, so changes made to them by the
 * caller show up here.
 */
package entries;

import app.booking2.ReferenceItem;
import linkeditems.LinkedContentItem;

import java.util.Date;
import java.util.List;

/** A calendar entry as it is shown, built from an EntryData with its linked content and reference resolved. */
public class EntryItem {
    public final String id;
    public final int position;
    public final Date startDate;
    public final Date endDate;
    public final String title;
    public final String description;
    public final String state;
    public final String label;
    public final LinkedContentItem linkedContent;
    public final List<String> tagIds;
    public final Date updatedAt;
    public final String details;
    public final ReferenceItem reference;
    public final String note;
    /**
     * Typed Object, so readers must check its type and cast it.
     */
    public final Object extra;

    /**
     * reference comes after details here, while EntryData declares it before tagIds, so code
     * building an EntryItem from an EntryData must match arguments by name, not by field order.
     */
    public EntryItem(String id, int position, Date startDate, Date endDate, String title, String description, String state,
                     String label, LinkedContentItem linkedContent, List<String> tagIds, Date updatedAt, String details,
                     ReferenceItem reference, String note, Object extra) {
        this.id = id;
        this.position = position;
        this.startDate = startDate;
        this.endDate = endDate;
        this.title = title;
        this.description = description;
        this.state = state;
        this.label = label;
        this.linkedContent = linkedContent;
        this.tagIds = tagIds;
        this.updatedAt = updatedAt;
        this.details = details;
        this.reference = reference;
        this.note = note;
        this.extra = extra;
    }
}
