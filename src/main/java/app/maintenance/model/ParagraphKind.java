package app.maintenance.model;

/**
 * The media kinds of a paragraph, which toCart drops when a cart is built without media. No
 * ViewState kind implements one yet, so such a cart keeps every paragraph.
 */
public interface ParagraphKind {
	interface Image {}
	interface Video {}
	interface Audio {}
	interface File {}
	interface Gallery {}
	interface Embed {}
	interface Location {}
	interface Attachment {}
}
