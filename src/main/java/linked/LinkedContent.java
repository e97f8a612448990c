package linked;

/** The content a calendar entry links to; ApiMapperKt.toLinkedContentItem turns it into a LinkedContentItem. */
public class LinkedContent {
}
