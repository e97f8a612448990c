package entrydata;

import app.event.Reference;
import linked.LinkedContent;

import java.util.Date;
import java.util.List;

/** A calendar entry as it is stored: AppHelpers.toEntryItem$default reads each field into an EntryItem. */
public class EntryData {
    public String id;
    public int position;
    public Date startDate;
    public Date endDate;
    public String title;
    public String description;
    public String state;
    public String label;
    public LinkedContent linkedContent;
    public Reference reference;
    public List<String> tagIds;
    public Date updatedAt;
    public String details;
    public String note;
}
