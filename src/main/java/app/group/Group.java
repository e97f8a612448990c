package app.group;

/** A group with the members a group list reads. */
public class Group {
	public final String name;
	public final String id;
	public final String description;
	public final int memberCount;
	public final app.ui3.Swatch color;

	public Group(String name, String id, String description, int memberCount, app.ui3.Swatch color) {
		this.name = name;
		this.id = id;
		this.description = description;
		this.memberCount = memberCount;
		this.color = color;
	}
}
