package app.order;

/** Marks that the event had metadata; its content does not carry over. */
public class Metadata2 {
	public final Object value;

	public Metadata2(Object value, int defaults) {
		this.value = value;
	}
}
