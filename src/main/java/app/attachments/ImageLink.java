package app.attachments;

/** A link shown with a post, from the caller or the event's tags. */
public class ImageLink {
	public final String url;
	public final Object label;

	public ImageLink(String url, Object label, int defaults) {
		this.url = url;
		this.label = label;
	}
}
