package app.attachments;

/** A post's document attachment: the first session file that is neither an image nor a video. */
public class Attachment2 {
	public final Object description;
	public final Object title;
	public final Object timestamp;
	public final Object contentType;
	public final Object width;
	public final Object thumbnailUrl;
	public final Object label;
	public final Object height;
	public final Object published;

	public Attachment2(Object description, Object title, Object timestamp, Object contentType, Object width, Object thumbnailUrl, Object label, Object height, Object published) {
		this.description = description;
		this.title = title;
		this.timestamp = timestamp;
		this.contentType = contentType;
		this.width = width;
		this.thumbnailUrl = thumbnailUrl;
		this.label = label;
		this.height = height;
		this.published = published;
	}
}
