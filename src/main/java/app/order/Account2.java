/*
 * Holds the nine values of an order's billing account in untyped final fields, each assigned once
 * from the constructor argument of the same name and unchanged afterwards.
 */
package app.order;

/** The billing account an order carries, read from the event's billing group. */
public class Account2 {
	public final Object ownerName;
	public final Object title;
	public final Object subtitle;
	public final Object description;
	public final Object type;
	public final Object value;
	public final Object extra1;
	public final Object extra2;
	public final Object extra3;

	/**
	 * Stores each argument as given, without checks, so any field may be null.
	 */
	public Account2(Object ownerName, Object title, Object subtitle, Object description, Object type, Object value, Object extra1, Object extra2, Object extra3, int defaults) {
		this.ownerName = ownerName;
		this.title = title;
		this.subtitle = subtitle;
		this.description = description;
		this.type = type;
		this.value = value;
		this.extra1 = extra1;
		this.extra2 = extra2;
		this.extra3 = extra3;
	}
}
