/*
 * Holds nine untyped values, set once by the constructor and exposed as public final fields, kept
 * as given.
 */
package app.source;

/** The profile of an order's source. */
public class Source3 {
	public final Object title;
	public final Object ids;
	public final Object size;
	public final Object count;
	public final Object timestamp;
	public final Object enabled;
	public final Object visible;
	public final Object subtitle;
	public final Object description;

	/**
	 * All the parameters are Object, so a swap in their order still compiles.
	 */
	public Source3(Object title, Object ids, Object size, Object count, Object timestamp, Object enabled, Object visible, Object subtitle, Object description) {
		this.title = title;
		this.ids = ids;
		this.size = size;
		this.count = count;
		this.timestamp = timestamp;
		this.enabled = enabled;
		this.visible = visible;
		this.subtitle = subtitle;
		this.description = description;
	}
}
