/*
 * Carries the seventeen values of an order's booking reminder in untyped final fields, each
 * assigned once from the constructor argument of the same name. A reader casts each field to the
 * type it expects, since nothing here checks or converts the values.
 */
package app.order;

/** The booking reminder of an order. */
public class BookingInfo {
	public final Object title;
	public final Object notes;
	public final Object closed;
	public final Object flagged;
	public final Object start;
	public final Object end;
	public final Object limit;
	public final Object label;
	public final Object enabled;
	public final Object selected;
	public final Object rank;
	public final Object questions;
	public final Object currency;
	public final Object price;
	public final Object sections;
	public final Object maxCount;
	public final Object cancelled;

	/**
	 * The parameters follow field order. Because every one is an Object, two swapped arguments
	 * still compile and are stored under each other's names.
	 */
	public BookingInfo(Object title, Object notes, Object closed, Object flagged, Object start, Object end, Object limit, Object label, Object enabled, Object selected, Object rank, Object questions, Object currency, Object price, Object sections, Object maxCount, Object cancelled) {
		this.title = title;
		this.notes = notes;
		this.closed = closed;
		this.flagged = flagged;
		this.start = start;
		this.end = end;
		this.limit = limit;
		this.label = label;
		this.enabled = enabled;
		this.selected = selected;
		this.rank = rank;
		this.questions = questions;
		this.currency = currency;
		this.price = price;
		this.sections = sections;
		this.maxCount = maxCount;
		this.cancelled = cancelled;
	}
}
