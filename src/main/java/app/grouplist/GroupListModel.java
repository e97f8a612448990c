/*
 * Holds one group's list fields as untyped final values, set once in the constructor in the same
 * order as Group's fields.
 */
package app.grouplist;

/** A group as a group list shows it. */
public class GroupListModel {
	public final Object name;
	public final Object id;
	public final Object description;
	public final Object memberCount;
	public final Object color;

	public GroupListModel(Object name, Object id, Object description, Object memberCount, Object color) {
		this.name = name;
		this.id = id;
		this.description = description;
		this.memberCount = memberCount;
		this.color = color;
	}
}
