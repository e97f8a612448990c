package app.event;

/** What a calendar entry refers to; resolved to a ReferenceItem from a map or by ReferenceConverters. */
public class Reference {
}
