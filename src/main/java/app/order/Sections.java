package app.order;

/** The added and removed requests of a split venue. */
public class Sections {
	public final java.util.List added;
	public final java.util.List removed;

	public Sections(java.util.List added, java.util.List removed) {
		this.added = added;
		this.removed = removed;
	}
}
