/*
 * Holds seventeen untyped values, set once through the constructor and exposed as public final
 * fields. Nothing here reads or checks them, so every value, null included, is kept exactly as
 * given.
 */
package app.source;

/** The owner an order comes from. */
public class Source2 {
	public final Object title;
	public final Object labels;
	public final Object level;
	public final Object code;
	public final Object name;
	public final Object startDate;
	public final Object color;
	public final Object icon;
	public final Object summary;
	public final Object url;
	public final Object rank;
	public final Object total;
	public final Object category;
	public final Object author;
	public final Object tag;
	public final Object profile;
	public final Object endDate;

	/**
	 * The parameters follow the field order. Since every one is Object, swapping two positional
	 * arguments still compiles, so callers must keep this order.
	 */
	public Source2(Object title, Object labels, Object level, Object code, Object name, Object startDate, Object color, Object icon, Object summary, Object url, Object rank, Object total, Object category, Object author, Object tag, Object profile, Object endDate) {
		this.title = title;
		this.labels = labels;
		this.level = level;
		this.code = code;
		this.name = name;
		this.startDate = startDate;
		this.color = color;
		this.icon = icon;
		this.summary = summary;
		this.url = url;
		this.rank = rank;
		this.total = total;
		this.category = category;
		this.author = author;
		this.tag = tag;
		this.profile = profile;
		this.endDate = endDate;
	}
}
