/*
 * Holds the twelve values of an order's price schedule in untyped final fields, set once from the
 * constructor and fixed after that.
 */
package app.order;

/** The price schedule of an order. */
public class PriceDetails {
	public final Object title;
	public final Object notes;
	public final Object limitAmount;
	public final Object refundSucceeded;
	public final Object refundFailed;
	public final Object closed;
	public final Object currency;
	public final Object kind;
	public final Object questions;
	public final Object terms;
	public final Object priority;
	public final Object answer;

	/**
	 * Each argument goes to the field of the same name, in the order declared. Nothing is
	 * validated or converted, so null stays null.
	 */
	public PriceDetails(Object title, Object notes, Object limitAmount, Object refundSucceeded, Object refundFailed, Object closed, Object currency, Object kind, Object questions, Object terms, Object priority, Object answer) {
		this.title = title;
		this.notes = notes;
		this.limitAmount = limitAmount;
		this.refundSucceeded = refundSucceeded;
		this.refundFailed = refundFailed;
		this.closed = closed;
		this.currency = currency;
		this.kind = kind;
		this.questions = questions;
		this.terms = terms;
		this.priority = priority;
		this.answer = answer;
	}
}
