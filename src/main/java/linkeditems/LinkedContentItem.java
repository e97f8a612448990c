package linkeditems;

import linked.LinkedContent;

/** The linked content of a calendar entry as the entry item carries it. */
public class LinkedContentItem {
    public final LinkedContent content;

    public LinkedContentItem(LinkedContent content) {
        this.content = content;
    }
}
