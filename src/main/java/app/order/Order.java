package app.order;

import app.attachments.Attachment2;
import app.booking2.AccountRecord;
import app.booking2.Booking;
import app.booking2.BookingOffer;
import app.booking2.FeatureFlags;
import app.booking2.PaymentRequest;
import app.cards.draft.CardDraft;
import app.downloads.StoredItem;
import app.downloads.StringPair;
import app.event.ItemType;
import app.event.Rating;
import app.model13.ChoiceResult;
import app.membership2.Role;
import app.model3.Choice;
import app.model3.TwoPartRecord;
import app.model8.Selection;
import app.options.OptionItem;
import app.source.Source2;
import android.os.Parcelable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;
import model.parcel.SearchFilter;
import model.parcel.ValueRange;
import productsummary.ProductSummaryParcel;

/**
 * A post as Mappers.toOrder maps it from an event: the post model Booking, built from the values
 * in the order Mappers passes them. The event carries the post under its own names (title is the
 * post's id, subtitle its title, notes its text, startDate when posted, contactEmail the author's
 * id, url its address, sortOrder the version, keywords the share links, categories the mentions,
 * feedback its link (navigation action), pinned whether it takes comments (Booking.accessible),
 * deleted whether it shows in the feed; see ApiPostDetails.toPostDomain); each goes to the Booking
 * member its readers read it under.
 */
public class Order extends Booking {

	public Order(String title, String subtitle, String notes, Attachment2 attachment, Selection photo, BookingOffer booking,
			Source2 source, PaymentRequest priceDetails, List<ValueRange> images, ProductSummaryParcel video, boolean selected,
			Date startDate, Date endDate, CardDraft groupDetails, Account2 account, String contactPhone, String contactEmail,
			String website, Set tags, Boolean cancelled, String code, boolean allowComments, boolean waitlisted, Rating privacy,
			int minimumAttendees, int capacity, int sortOrder, int priority, Integer approvalRank, String url, List<String> keywords,
			Set<Role> attendees, List<SearchFilter> otherFiles, List<ValueRange> imageFiles, boolean hidden, boolean locked,
			List<Choice> choices, boolean archived, boolean featured, ItemType visibility, String token, TwoPartRecord recipientPair,
			List links, List<String> labels, Metadata2 metadata, String thumbnail, Set<String> flags, List<OptionItem> optionItems,
			FeatureFlags status, String imageUrl, List<StoredItem> storedItems, ChoiceResult.ChoiceResultItem feedback, String createdBy,
			String updatedBy, boolean deleted) {
		super(title, groupDetails, groupDetails, subtitle, visibility, startDate, endDate, null, subtitle, notes, contactEmail, url,
				sortOrder, sortOrder, flags, true, archived, false, false, allowComments, false, priceDetails, booking, photo,
				new ArrayList<Parcelable>(otherFiles), extras(storedItems, video), null, imageUrl, choices, keywords, mentions(labels),
				feedback, deleted, attendees, new AccountRecord(contactEmail, contactPhone, null, null, featured, null, null, null, null), recipientPair);
	}

	/** The members the text mentions (the event's categories), as the text's links match them. */
	private static List<StringPair> mentions(List<String> labels) {
		List<StringPair> mentions = new ArrayList<>();
		for (String label : labels) {
			mentions.add(new StringPair(label, null));
		}
		return mentions;
	}

	/** The post's text sections, then its video. */
	private static List<Parcelable> extras(List<StoredItem> storedItems, ProductSummaryParcel video) {
		List<Parcelable> extras = new ArrayList<>();
		if (storedItems != null) {
			extras.addAll(storedItems);
		}
		if (video != null) {
			extras.add(video);
		}
		return extras;
	}
}
