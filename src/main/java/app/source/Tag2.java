package app.source;

/** The code entry of an order's source. */
public class Tag2 {
	public final Object code;
	public final Object weight;
	public final Object label;

	public Tag2(Object code, Object weight, Object label) {
		this.code = code;
		this.weight = weight;
		this.label = label;
	}
}
