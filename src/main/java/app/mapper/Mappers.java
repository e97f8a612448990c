/*
 * Converts API and storage models into UI-facing models, and supplies small string, collection,
 * lazy-value and reactive helpers. The central path is toOrder. It takes an Event and gathers
 * images through getImageAttachments and toImage, a video through getCloudflareVideo, and
 * supported images through getSupportedImageFiles. It then maps payments, the price schedule, the
 * reminder, the owner, contacts and feedback, and passes them all into one Order. toCart does the
 * same kind of work for a ContentItem and can drop media paragraphs. Each member is static and
 * keeps no state between calls. The exception is emitComplete and emitError, which coordinate only
 * through the counter and error holder their caller passes to both.
 */
package app.mapper;

import android.widget.AutoCompleteTextView;
import android.widget.SearchView;

import androidx.fragment.app.Fragment;

import app.action.ButtonAction;
import app.action.ButtonType;

import app.attachments.Attachment2;
import app.attachments.ImageLink;
import app.downloads.StoredItem;

import app.calendar.ModelConverters;

import app.model2.Bundle2;
import app.model2.Entry;
import app.model2.EntryList;
import app.model2.ParcelableState;
import app.model2.Record;

import content.KeyValue;
import content.Element;
import content.ReplySummary;

import app.cydador.creation.AppHelperKt;

import app.cards.draft.CardDraft;

import app.drawer.ApiMapperKt;
import app.drawer.DrawerUtils;

import app.event.Contact;
import app.event.FeatureFlags;
import app.event.Event;
import app.event.MediaFile;
import app.event.MediaItem;
import app.event.RoleAssignment;
import app.event.TicketStatus;

import app.model13.ChoiceResult;

import app.formula.ApiInfoDomain;
import app.formula.PriceRule;
import app.formula.Term;
import app.formula.Value;

import app.group.Group;
import forms.GroupOption;

import app.grouplist.GroupListModel;

import app.maintenance.model.ContentItem;
import app.maintenance.model.Paragraph;
import app.maintenance.model.ParagraphKind;
import app.maintenance.model.ViewState;
import app.maintenance.model.Span;
import app.maintenance.model.SpanGroup;

import model.parcel.ValueRange;
import model.parcel.SearchFilter;

import app.membership2.Group2;

import app.model12.SessionInfo;
import app.model12.Transaction;

import app.model14.PageSpan;

import app.model3.Choice;
import app.model3.TwoPartRecord;

import app.model4.LabeledValue;
import app.model4.SplitResult;
import app.model4.Subscription;

import app.model8.Pair2;
import app.model8.Selection;

import app.options.OptionItem;

import app.order.Account2;
import app.booking2.Answer;
import app.booking2.BookingOffer;
import app.booking2.Media2;
import app.order.Metadata2;
import app.order.Order;
import app.booking2.PaymentRequest;
import app.order.ProviderTag2;
import app.booking2.SavedRequest;
import app.booking2.SectionList;

import app.model9.ClassRecord;
import app.model9.CodeRecord;
import app.model9.ProfileRecord;

import app.payment2.Destination;
import app.payment2.Invoice;
import app.payment2.LineItem;

import app.provider.ProviderData;

import app.question.mapping.QuestionMapperKt;

import app.source.Source2;
import app.source.Source3;
import app.source.Tag2;

import productsummary.ProductSummaryParcel;

import common.ApiMappers;

import iz.h_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import kotlin.NoWhenBranchMatchedException;

import qy.l_2;
import qy.n_2;
import qy.t_2;

import app.data.store.c_2;

/**
 * Every member is static, and none reads or writes an instance field.
 */
public class Mappers extends app.persona.PersonaRepository {
	/** A value made on first use, as the filtered post list makes its post actions. */
	public static <T> kotlin.Lazy<T> createFlowable(kotlin.jvm.functions.Function0<? extends T> initializer) {
		return kotlin.LazyKt.lazy(initializer);
	}

	/**
	 * Never returns: each call throws, so a call can stand as the last statement of a branch.
	 */
	public static final void throwIndexOverflow() {
		throw new ArithmeticException("Index overflow has happened.");
	}

	/**
	 * Copies each field of download into the given downloadInfo, overwriting what it held, and
	 * returns that same instance rather than a new one. Only the k() value is converted, through
	 * t_2.t; every other field is assigned exactly as read.
	 */
	public static final c_2 toDownloadInfo(rv.a_2 download, c_2 downloadInfo) {
		downloadInfo.i = download.getId();
		downloadInfo.j = download.T();
		downloadInfo.k = download.getUrl();
		downloadInfo.l = download.v0();
		downloadInfo.m = download.n0();
		downloadInfo.n = download.f();
		downloadInfo.o = t_2.t(download.k());
		downloadInfo.p = download.I();
		downloadInfo.q = download.y();
		downloadInfo.r = download.getStatus();
		downloadInfo.t = download.s0();
		downloadInfo.s = download.e();
		downloadInfo.u = download.b1();
		downloadInfo.v = download.getTag();
		downloadInfo.w = download.M0();
		downloadInfo.x = download.c();
		downloadInfo.y = download.a0();
		downloadInfo.z = download.getExtras();
		downloadInfo.A = download.u0();
		downloadInfo.B = download.h0();
		return downloadInfo;
	}

	// Turns a two-letter country code into the matching pair of regional indicator symbols
	public static final String toFlagEmoji(String countryCode) {
		// Any input that is not exactly two chars, including the empty string, is returned
		// unchanged.
		if (countryCode.length() != 2) {
			return countryCode;
		}
		String upperCase = countryCode.toUpperCase();
		// 65 is 'A' and 127462 is U+1F1E6, the regional indicator A, so each letter shifts to its
		// own indicator. For "de", 'D' (68) becomes 127465 and 'E' (69) becomes 127466, and the
		// two together display as a flag.
		int firstIndicator = Character.codePointAt(upperCase, 0) - 65 + 127462;
		int secondIndicator = Character.codePointAt(upperCase, 1) - 65 + 127462;
		// Both code points are computed before this check but are used only when both chars are
		// letters. Otherwise the original input comes back, not the upper-cased copy.
		if (Character.isLetter(upperCase.charAt(0)) && Character.isLetter(upperCase.charAt(1))) {
			char[] firstChars = Character.toChars(firstIndicator);
			String first = new String(firstChars);
			char[] secondChars = Character.toChars(secondIndicator);
			countryCode = first + new String(secondChars);
		}
		return countryCode;
	}

	public static final ValueRange toImage(MediaFile file) {
		String thumbnailUrl = file.getThumbnailUrl();
		// A missing thumbnail becomes an empty string, so ValueRange always gets a non-null URL
		// while start and end may still be null.
		if (thumbnailUrl == null) {
			thumbnailUrl = "";
		}
		PageSpan startSpan = file.getOwner();
		// Start and end both come from the same owner span; with no owner, both are null.
		PageSpan endSpan = file.getOwner();
		return new ValueRange(thumbnailUrl, startSpan != null ? Integer.valueOf(startSpan.getStart()) : null,
				endSpan != null ? Integer.valueOf(endSpan.getEnd()) : null, file.getPublished());
	}

	public static final GroupListModel toGroupListModel(Group group) {
		return new GroupListModel(group.name, group.id, group.description, group.memberCount,
				QuestionMapperKt.toThemeColor(group.color));
	}

	public static final String formatFileSize(long bytes) {
		// Below 1024 the raw count is shown without decimals, for example 512 gives "512 B".
		if (bytes < 1024) {
			return bytes + " B";
		}
		double size = bytes;
		double log = Math.log(size);
		double unit = 1024;
		// The exponent is the integer part of log base 1024. For 1536 bytes that log is about
		// 1.06, so the exponent is 1 and the prefix 'K', and the format yields "1.5 KB" in a
		// locale with a dot separator. It stays between 1 and 6 for any long of 1024 or more, so
		// the index always falls inside "KMGTPE".
		int exponent = (int) (log / Math.log(unit));
		char prefix = "KMGTPE".charAt(exponent - 1);
		return h_2.u(h_2.t(String.format("%.1f %sB",
				Arrays.copyOf(new Object[]{Double.valueOf(size / Math.pow(unit, exponent)), Character.valueOf(prefix)}, 2)),
				',', '.', true), ".0", "", true);
	}

	public static final ProviderTag2 toProviderTag(ProviderData data) {
		// A slash goes after the second char of cardNumber, so "1225" becomes "12/25". cardNumber
		// must be non-null with at least two chars, or StringBuilder throws.
		return new ProviderTag2(data.tag, data.sourceVersion, data.brand, data.lastFour,
				new StringBuilder(data.cardNumber).insert(2, "/").toString(), data.cardCountryCode, data.provider,
				data.enabled);
	}

	/**
	 * Builds one Order from an Event in a fixed sequence. Media lists come first, then each
	 * optional part, which is null whenever its source field on the event is null. Finally
	 * everything is passed positionally to the Order constructor.
	 */
	public static final Order toOrder(Event event, List<ImageLink> imageLinks) {
		List<ValueRange> images = getImageAttachments(event);
		ProductSummaryParcel video = getCloudflareVideo(event);
		// The attachment is the first session file that is neither an image nor a video
		MediaFile document = null;
		for (Object element : event.getSessions()) {
			MediaFile file = (MediaFile) element;
			// Images are excluded with the same h_2.x "image/" test that getImageAttachments uses
			// to include them, so a file returned there is never picked as the document here.
			if (!h_2.x(file.getContentType(), "image/", true) && !h_2.x(file.getContentType(), "video/", true)) {
				document = file;
				break;
			}
		}
		Attachment2 attachment;
		if (document != null) {
			MediaFile.MediaFileLabel dimensions = document.getDimensions();
			// Label and count are both null when the document has no dimensions.
			String dimensionsLabel = dimensions != null ? dimensions.getLabel() : null;
			Integer dimensionsHeight = dimensions != null ? Integer.valueOf(dimensions.getCount()) : null;
			attachment = new Attachment2(document.getDescription(), document.getTitle(), document.getTimestamp(), document.getContentType(),
					document.getWidth(), document.getThumbnailUrl(), dimensionsLabel, dimensionsHeight, document.getPublished());
		} else {
			attachment = null;
		}
		List supportedImages = getSupportedImageFiles(event);
		// otherFiles is built from the slots and the supported images and later becomes the search
		// filters, while supportedImages itself becomes imageFiles.
		Iterable otherFiles = n_2.m0(event.getSlots(), supportedImages);
		ArrayList<ValueRange> imageFiles = new ArrayList<>(qy.i_2.L(supportedImages, 10));
		for (MediaItem item : (List<MediaItem>) supportedImages) {
			PageSpan startReference = item.getReference();
			// A missing reference gives 0 for start and end here, unlike toImage, where a missing
			// owner gives null. Every entry here also gets true as its last argument.
			Integer start = startReference != null ? startReference.getStart() : 0;
			PageSpan endReference = item.getReference();
			Integer end = endReference != null ? endReference.getEnd() : 0;
			imageFiles.add(new ValueRange(item.getName(), start, end, true));
		}
		ArrayList<OptionItem> optionItems = new ArrayList<>();
		// Each flag is looked up by name among the approval refs, and the first match wins. Flags
		// with no match, or an event without approval or refs, add nothing, so optionItems can be
		// shorter than the flags.
		for (String flag : (Iterable<String>) event.getFlags()) {
			forms.Record approval = event.getApproval();
			OptionItem optionItem = null;
			if (approval != null) {
				Iterable options = approval.getRefs();
				if (options != null) {
					GroupOption match = null;
					for (Object option : options) {
						if (s4.b_2.e(((GroupOption) option).name(), flag)) {
							match = (GroupOption) option;
							break;
						}
					}
					if (match != null) {
						optionItem = new OptionItem(match);
					}
				}
			}
			if (optionItem != null) {
				optionItems.add(optionItem);
			}
		}
		Group2 billing = event.getBilling();
		Account2 account;
		if (billing != null) {
			// Only the billing group's own fields are copied; the remaining arguments are
			// constants.
			account = new Account2(billing.getId(), billing.getDefaultName(), billing.getCustomName(), billing.getDescription(), billing.getMembers(),
					billing.isPrivate(), null, null, null, 448);
		} else {
			account = null;
		}
		CardDraft groupDetails = ApiMapperKt.mapDetail(event.getApproval());
		Iterable payments = event.getPayments();
		ArrayList choices;
		// Null payments give null choices rather than an empty list. A non-null list holding only
		// unmatched types gives an empty list.
		if (payments != null) {
			ArrayList mapped = new ArrayList<>();
			for (Transaction transaction : (Iterable<Transaction>) payments) {
				Choice choice;
				// Each listed Transaction subtype maps to one Choice variant. Any other subtype
				// yields null and is dropped below, so the branch order matters only for a class
				// that is more than one of these types.
				if (transaction instanceof Transaction.Refund.RefundDetail.ReasonRefundDetail) {
					Transaction.Refund.RefundDetail.ReasonRefundDetail detail = (Transaction.Refund.RefundDetail.ReasonRefundDetail) transaction;
					choice = new Choice.ValueChoice.IntValueChoice(detail.getReference(), detail.getLabel(), detail.getReason(), detail.getAmount());
				} else if (transaction instanceof Transaction.Refund.RefundDetail.NoteRefundDetail) {
					Transaction.Refund.RefundDetail.NoteRefundDetail detail = (Transaction.Refund.RefundDetail.NoteRefundDetail) transaction;
					choice = new Choice.ValueChoice.SingleValueChoice(detail.getReference(), detail.getLabel(), detail.getNote(), detail.getComment());
				} else if (transaction instanceof Transaction.Refund.RefundDetail.TagRefundDetail) {
					Transaction.Refund.RefundDetail.TagRefundDetail detail = (Transaction.Refund.RefundDetail.TagRefundDetail) transaction;
					List<String> tagValues = detail.getTags();
					choice = new Choice.ValueChoice.ListValueChoice(detail.getReference(), detail.getLabel(), detail.getNote(), tagValues);
				} else if (transaction instanceof Transaction.Refund.RefundDetail.ItemRefundDetail) {
					Transaction.Refund.RefundDetail.ItemRefundDetail detail = (Transaction.Refund.RefundDetail.ItemRefundDetail) transaction;
					Iterable detailItems = detail.getItems();
					ArrayList<Pair2> pairs = new ArrayList<>(qy.i_2.L(detailItems, 10));
					for (KeyValue keyValue : (Iterable<KeyValue>) detailItems) {
						pairs.add(new Pair2(keyValue.getKey(), keyValue.getValue()));
					}
					choice = new Choice.ValueChoice.ItemListChoice(detail.getReference(), detail.getLabel(), pairs);
				} else if (transaction instanceof Transaction.Refund.FullRefund) {
					Transaction.Refund.FullRefund refund = (Transaction.Refund.FullRefund) transaction;
					// The amount arrives in minor units and is converted with the refund's
					// currency code before it goes into the Invoice, so getCurrency must be
					// non-null here.
					double amount = ModelConverters.currencyMinorToMajor(refund.getAmount(), refund.getCurrency().getCurrencyCode());
					List<ApiInfoDomain> refundItems = refund.getItems();
					List questions = refundItems != null ? QuestionMapperKt.toModelQuestionsFromInfoItems(refundItems) : null;
					Iterable discounts = refund.getDiscounts();
					ArrayList<LineItem> lineItems;
					if (discounts != null) {
						lineItems = new ArrayList<>(qy.i_2.L(discounts, 10));
						for (SessionInfo session : (Iterable<SessionInfo>) discounts) {
							lineItems.add(new LineItem(session.getUserId(), session.getToken(), session.getGroupId(), session.getExpired()));
						}
					} else {
						lineItems = null;
					}
					app.model12.Event customerData = refund.getCustomer();
					Destination customer = customerData != null ? ApiMappers.toDomainModel(customerData) : null;
					Invoice invoice = new Invoice(amount, refund.getCurrency(), questions, refund.getSucceeded(), lineItems, customer);
					choice = new Choice.PaidReply(refund.getReference(), refund.getLabel(), refund.getRegion(), refund.getSucceeded(), invoice);
				} else if (transaction instanceof Transaction.Refund.PartialRefund) {
					Transaction.Refund.PartialRefund refund = (Transaction.Refund.PartialRefund) transaction;
					List<ApiInfoDomain> refundItems = refund.getItems();
					List questions = refundItems != null ? QuestionMapperKt.toModelQuestionsFromInfoItems(refundItems) : null;
					// Unlike the full refund above, this amount is passed on without conversion.
					choice = new Choice.PendingReply(refund.getReference(), refund.getLabel(), refund.getAttempts(), questions,
							refund.getAmount(), refund.getCurrency(), refund.getCompleted(), refund.getCreatedAt(), refund.getProcessedAt(),
							refund.getNote());
				} else {
					choice = null;
				}
				if (choice != null) {
					mapped.add(choice);
				}
			}
			choices = new ArrayList<>(mapped);
		} else {
			choices = null;
		}
		Element photo = event.getPhoto();
		Selection photoSelection;
		if (photo != null) {
			// The closed flag is computed from the event status with the same CLOSED test used for
			// the schedule and reminder.
			photoSelection = ApiMapperKt.mapContent(photo, event.getVenue(), event.getGroup() == TicketStatus.CLOSED);
		} else {
			photoSelection = null;
		}
		PriceRule.DetailedRule schedule = event.getSchedule();
		PaymentRequest priceDetails;
		if (schedule != null) {
			String scheduleSubtitle = event.getSubtitle();
			String scheduleNotes = event.getNotes();
			boolean scheduleClosed = event.getGroup() == TicketStatus.CLOSED;
			List<Transaction> transactions = event.getPayments();
			// A missing subtitle becomes an empty title, but the notes stay nullable.
			String scheduleTitle = scheduleSubtitle != null ? scheduleSubtitle : "";
			Integer limit = schedule.getLimit();
			// The schedule currency is read only when a limit is set, and the limit is converted
			// from minor units with that currency.
			Double limitAmount = limit != null
					? Double.valueOf(ModelConverters.currencyMinorToMajor(limit.intValue(), schedule.getCurrency().getCurrencyCode()))
					: null;
			Transaction.Refund.FullRefund succeededRefund;
			boolean refundSucceeded;
			// Both refund flags test the same FullRefund selection, one for succeeded and one for
			// not succeeded. With null payments, or no FullRefund selected, both stay false.
			if (transactions != null
					&& (succeededRefund = n_2.k0(l_2.U(transactions, Transaction.Refund.FullRefund.class))) != null
					&& succeededRefund.getSucceeded()) {
				refundSucceeded = true;
			} else {
				refundSucceeded = false;
			}
			Transaction.Refund.FullRefund failedRefund;
			boolean refundFailed;
			if (transactions != null
					&& (failedRefund = n_2.k0(l_2.U(transactions, Transaction.Refund.FullRefund.class))) != null
					&& !failedRefund.getSucceeded()) {
				refundFailed = true;
			} else {
				refundFailed = false;
			}
			List<ApiInfoDomain> children = schedule.getChildren();
			List scheduleQuestions = children != null ? QuestionMapperKt.toModelQuestionsFromInfoItems(children) : null;
			Iterable terms = schedule.getTerms();
			ArrayList<Media2> termMedia;
			if (terms != null) {
				termMedia = new ArrayList<>(qy.i_2.L(terms, 10));
				for (Term term : (Iterable<Term>) terms) {
					termMedia.add(new Media2(term.getName(), term.getCount(), term.getLabel()));
				}
			} else {
				termMedia = null;
			}
			Value fallback = schedule.getFallback();
			Answer answer;
			if (fallback != null) {
				if (fallback instanceof Value.Literal) {
					answer = new Answer.TextAnswer(((Value.Literal) fallback).getText());
				} else {
					if (!s4.b_2.e(fallback, Value.Missing.INSTANCE)) {
						// Any Value that is neither Literal nor Missing ends here with
						// NoWhenBranchMatchedException, so a new Value subtype needs its own
						// branch.
						throw new NoWhenBranchMatchedException();
					}
					answer = Answer.Confirmed.INSTANCE;
				}
			} else {
				answer = null;
			}
			priceDetails = new PaymentRequest(scheduleTitle, scheduleNotes, limitAmount, refundSucceeded, refundFailed,
					scheduleClosed, schedule.getCurrency(), schedule.getKind(), scheduleQuestions, termMedia, schedule.getPriority(), answer);
		} else {
			priceDetails = null;
		}
		Subscription.Summary reminder = event.getReminder();
		BookingOffer bookingInfo;
		if (reminder != null) {
			String reminderSubtitle = event.getSubtitle();
			String reminderTitle = reminderSubtitle != null ? reminderSubtitle : "";
			String reminderNotes = event.getNotes();
			TicketStatus status = event.getGroup();
			boolean closed = status == TicketStatus.CLOSED;
			boolean cancelled = status == TicketStatus.CANCELLED;
			ReplySummary venue = event.getVenue();
			Boolean enabled = reminder.getEnabled();
			// A null enabled counts as false.
			boolean isEnabled = enabled != null ? enabled.booleanValue() : false;
			List<ApiInfoDomain> reminderItems = reminder.getItems();
			List reminderQuestions = reminderItems != null ? QuestionMapperKt.toModelQuestionsFromInfoItems(reminderItems) : null;
			Currency currency = reminder.getCurrency();
			int level = reminder.getLevel();
			double price;
			// A level of zero or below skips conversion and gives a price of 0.0.
			if (level > 0) {
				price = ModelConverters.currencyMinorToMajor(level, currency.getCurrencyCode());
			} else {
				price = 0.0;
			}
			// Sections exist only when the venue is a SplitResult. Removed and added values become
			// SavedRequests the same way, and SectionList receives the added list first.
			SplitResult split = venue instanceof SplitResult ? (SplitResult) venue : null;
			SectionList sections;
			if (split != null) {
				Iterable removed = split.getRemoved();
				ArrayList<SavedRequest> removedRequests = new ArrayList<>(qy.i_2.L(removed, 10));
				for (LabeledValue value : (Iterable<LabeledValue>) removed) {
					removedRequests.add(new SavedRequest(value.getName(), value.getTitle(), value.getPosition(), null, null));
				}
				Iterable added = split.getAdded();
				ArrayList<SavedRequest> addedRequests = new ArrayList<>(qy.i_2.L(added, 10));
				for (LabeledValue value : (Iterable<LabeledValue>) added) {
					addedRequests.add(new SavedRequest(value.getName(), value.getTitle(), value.getPosition(), null, null));
				}
				sections = new SectionList(addedRequests, removedRequests);
			} else {
				sections = null;
			}
			// The tenth argument is fixed to false whatever the reminder holds.
			bookingInfo = new BookingOffer(reminderTitle, reminderNotes, closed, reminder.getFlagged(), reminder.getStart(),
					reminder.getEnd(), reminder.getLimit(), reminder.getLabel(), isEnabled, false, reminder.getRank(), reminderQuestions,
					currency, price, sections, reminder.getMaxCount(), cancelled);
		} else {
			bookingInfo = null;
		}
		ClassRecord owner = event.getOwner();
		Source2 source;
		if (owner != null) {
			CodeRecord meta = owner.getMeta();
			Tag2 tag;
			if (meta != null) {
				tag = new Tag2(meta.getCode(), meta.getWeight(), meta.getLabel());
			} else {
				tag = null;
			}
			ProfileRecord profile = owner.getProfile();
			Source3 profileSource;
			if (profile != null) {
				profileSource = new Source3(profile.getTitle(), profile.getIds(), profile.getSize(), profile.getCount(), profile.getTimestamp(),
						profile.getEnabled(), profile.getVisible(), profile.getSubtitle(), profile.getDescription());
			} else {
				profileSource = null;
			}
			source = new Source2(owner.getTitle(), owner.getLabels(), owner.getLevel(), owner.getCode(), owner.getName(), owner.getStartDate(),
					owner.getColor(), owner.getIcon(), owner.getSummary(), owner.getUrl(), owner.getRank(), owner.getTotal(), owner.getCategory(),
					owner.getAuthor(), tag, profileSource, owner.getEndDate());
		} else {
			source = null;
		}
		// Each remaining slot becomes a SearchFilter whose last argument is always null.
		ArrayList searchFilters = new ArrayList<>(qy.i_2.L(otherFiles, 10));
		for (MediaItem item : (Iterable<MediaItem>) otherFiles) {
			searchFilters.add(new SearchFilter(item.getName(), item.getPath(), item.getMimeType(), item.getCaption(), item.getAltText(), null));
		}
		ArrayList searchFilterCopy = new ArrayList<>(searchFilters);
		RoleAssignment roleAssignment = event.getRoleAssignment();
		TwoPartRecord recipientPair = roleAssignment != null ? app.drawer.DrawerUtilsKt.toRecipientPair(roleAssignment) : null;
		List links;
		// Links passed in by the caller take precedence. Only when imageLinks is null are links
		// built from event.tags.
		if (imageLinks != null) {
			links = imageLinks;
		} else {
			Iterable linkValues = event.getTags();
			ArrayList createdLinks = new ArrayList<>(qy.i_2.L(linkValues, 10));
			for (String linkValue : (Iterable<String>) linkValues) {
				// Links built from tags carry only the tag value; the other two arguments are
				// constant.
				createdLinks.add(new ImageLink(linkValue, null, 2));
			}
			links = createdLinks;
		}
		List<String> labels = event.getCategories();
		// new ArrayList throws on null, so event.categories must be non-null.
		ArrayList labelCopy = new ArrayList<>(labels);
		// Only presence matters: any non-null metadata becomes the same Metadata2(null, 1), so
		// none of its content reaches the Order.
		Metadata2 metadata = event.getMetadata() != null ? new Metadata2(null, 1) : null;
		FeatureFlags displayFlags = event.getStatusInfo();
		app.booking2.FeatureFlags status2;
		if (displayFlags != null) {
			status2 = new app.booking2.FeatureFlags(displayFlags.getShowHeader(), displayFlags.getShowFooter(), displayFlags.getShowBadge(),
					displayFlags.getShowBorder());
		} else {
			status2 = null;
		}
		Iterable contacts = event.getReviews();
		ArrayList<StoredItem> storedItems;
		if (contacts != null) {
			storedItems = new ArrayList<>(qy.i_2.L(contacts, 10));
			for (Contact contact : (Iterable<Contact>) contacts) {
				// Only contacts whose first name matches one of these five titles are marked
				// expanded by default.
				boolean expandedByDefault = s4.b_2.e(contact.getFirstName(), "Product Description")
						|| s4.b_2.e(contact.getFirstName(), "Specifications")
						|| s4.b_2.e(contact.getFirstName(), "Product Manual")
						|| s4.b_2.e(contact.getFirstName(), "Product Guide")
						|| s4.b_2.e(contact.getFirstName(), "Returns in Store");
				storedItems.add(new StoredItem(contact.getFirstName(), contact.getLastName(), contact.getEmail(), contact.getPhone(),
						contact.getRank(), expandedByDefault, null, null));
			}
		} else {
			storedItems = null;
		}
		ButtonAction feedback = event.getFeedback();
		ChoiceResult.ChoiceResultItem feedbackChoice;
		if (feedback != null) {
			// Only ButtonItem feedback is mapped; any other ButtonAction gives null, just as
			// missing feedback does.
			if (feedback instanceof ButtonAction.ButtonItem) {
				String label = feedback.getLabel();
				ButtonType type = feedback.getType();
				ButtonAction.ButtonItem button = (ButtonAction.ButtonItem) feedback;
				feedbackChoice = new ChoiceResult.ChoiceResultItem(label, type, button.getHint(), button.getIcon());
			} else {
				feedbackChoice = null;
			}
		} else {
			feedbackChoice = null;
		}
		Group2 billingGroup = event.getBilling();
		Set tags;
		// Falls back to qy.r_2.i when there is no billing group or the group has no tags.
		if (billingGroup == null || (tags = billingGroup.getTags()) == null) {
			tags = qy.r_2.i;
		}
		// The eleventh argument is fixed to false; every other value is read from the event or
		// built above.
		return new Order(event.getTitle(), event.getSubtitle(), event.getNotes(), attachment, photoSelection, bookingInfo, source,
				priceDetails, images, video, false, event.getStartDate(), event.getEndDate(), groupDetails, account, event.getContactPhone(),
				event.getContactEmail(), event.getWebsite(), tags, event.getCancelled(), event.getCode(), event.getPinned(), event.getWaitlisted(),
				event.getPrivacy(), event.getMinimumAttendees(), event.getCapacity(), event.getSortOrder(), event.getPriority(), event.getApprovalRank(), event.getUrl(),
				event.getKeywords(), event.getAttendees(), searchFilterCopy, imageFiles, event.getHidden(), event.getLocked(), choices,
				event.getArchived(), event.getFeatured(), event.getVisibility(), event.getToken(), recipientPair, links, labelCopy,
				metadata, event.getThumbnail(), event.getFlags(), optionItems, status2, event.getImageUrl(), storedItems, feedbackChoice,
				event.getCreatedBy(), event.getUpdatedBy(), event.getDeleted());
	}

	/**
	 * Builds a Bundle2 from a ContentItem. withoutMedia drops media paragraphs before they become
	 * poll items. A missing header or span list gives an EntryList over qy.p_2.i, so the entry
	 * list itself is never null.
	 */
	public static final Bundle2 toCart(ContentItem content, boolean withoutMedia) {
		List<Record> pollItems;
		if (!withoutMedia) {
			pollItems = ModelConverters.toPollItems(content.getParagraphs(), content.getLevel(), content.getCount());
		} else {
			List paragraphs = content.getParagraphs();
			// The paragraphs are copied before filtering, so the content's own list is left as it
			// was. A null paragraph list makes this constructor throw.
			ArrayList paragraphCopy = new ArrayList<>(paragraphs);
			ArrayList kept = new ArrayList<>();
			for (Object element : paragraphCopy) {
				ViewState kind = ((Paragraph) element).getKind();
				// Eight kinds are dropped: Image, Video, Audio, File, Gallery, Embed, Location and
				// Attachment. Every other kind is kept in its original order.
				if (!(kind instanceof ParagraphKind.Image) && !(kind instanceof ParagraphKind.Video)
						&& !(kind instanceof ParagraphKind.Audio) && !(kind instanceof ParagraphKind.File)
						&& !(kind instanceof ParagraphKind.Gallery) && !(kind instanceof ParagraphKind.Embed)
						&& !(kind instanceof ParagraphKind.Location) && !(kind instanceof ParagraphKind.Attachment)) {
					kept.add(element);
				}
			}
			pollItems = ModelConverters.toPollItems(n_2.z0(kept), content.getLevel(), content.getCount());
		}
		SpanGroup header = content.getHeader();
		EntryList entryList;
		if (header != null) {
			Iterable spans = header.getSpans();
			List entries;
			if (spans != null) {
				ArrayList mapped = new ArrayList<>(qy.i_2.L(spans, 10));
				entries = mapped;
				for (Span span : (Iterable<Span>) spans) {
					ParcelableState action = AppHelperKt.mapAction(span.getKind());
					// Each span keeps its start, end and text, and its kind goes through
					// mapAction. The last two arguments are fixed at null and 0.
					mapped.add(new Entry(span.getStart(), span.getEnd(), action, span.getText(), null, 0));
				}
			} else {
				entries = qy.p_2.i;
			}
			entryList = new EntryList(entries);
		} else {
			qy.p_2 empty = qy.p_2.i;
			entryList = new EntryList(empty);
		}
		return new Bundle2(content.getTitle(), content.getSubtitle(), content.getWidth(), content.getEndOffset(), content.getVisible(),
				content.getLabel(), pollItems, entryList, content.getLevel(), content.getCount());
	}

	public static Order toOrder$default(Event event, List imageLinks, int mask) {
		// imageLinks and mask are ignored and null is always passed, so links always come from
		// event.tags.
		return toOrder(event, null);
	}

	public static final ProductSummaryParcel getCloudflareVideo(Event event) {
		ArrayList cloudflareFiles = new ArrayList<>();
		for (Object element : event.getSessions()) {
			MediaFile file = (MediaFile) element;
			// A file must pass both h_2.q tests. Each match must have an owner span, because its
			// fields are read below without a null check.
			if (h_2.q(file.getContentType(), "video/mp4", true) && h_2.q(file.getUrl(), "CLOUDFLARE", true)) {
				cloudflareFiles.add(element);
			}
		}
		ArrayList videos = new ArrayList<>(qy.i_2.L(cloudflareFiles, 10));
		for (MediaFile file : (ArrayList<MediaFile>) cloudflareFiles) {
			PageSpan owner = file.getOwner();
			// The event title comes first, followed by the file's own fields and the owner span's
			// start, end, label and tag.
			videos.add(new ProductSummaryParcel(event.getTitle(), file.getTitle(), file.getContentType(), file.getThumbnailUrl(), file.getUrl(),
					file.getPublished(), owner.getStart(), owner.getEnd(), owner.getLabel(), owner.getTag()));
		}
		return (ProductSummaryParcel) n_2.c0(videos);
	}

	public static final <T> ArrayList<T> arrayListOf(T... elements) {
		// Empty input gives a fresh growable list; otherwise the elements are wrapped in qy.e_2
		// and passed to the ArrayList constructor.
		return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new qy.e_2(elements, true));
	}

	public static final String nullIfBlank(String value) {
		// Null, and any value h_2.r accepts, map to null; anything else is returned as it is.
		return value == null || h_2.r(value) ? null : value;
	}

	public static <T> void requireSet(T value, Class<T> type) {
		// Only null fails, and the message uses the canonical class name, so requireSet(null,
		// String.class) throws "java.lang.String must be set".
		if (value == null) {
			throw new IllegalStateException(type.getCanonicalName() + " must be set");
		}
	}

	public static final <T extends Collection<?>> boolean doesNotContain(T collection, Object element) {
		// True for a null or empty collection without calling contains; otherwise the contains
		// check decides.
		return collection == null || collection.isEmpty() || !collection.contains(element);
	}

	public static io.reactivex.disposables.Disposable emptyDisposable() {
		Runnable emptyRunnable = kx.a_2.b;
		return new fx.e_2(emptyRunnable);
	}

	public static final <T extends Collection<?>> T nullIfEmpty(T collection) {
		return collection == null || collection.isEmpty() ? null : collection;
	}

	// Stable id derived from a name-based UUID
	public static final int stableIntId(String name) {
		// The cast keeps the low 32 bits of the high half, which include the version nibble that
		// nameUUIDFromBytes fixes at 3, so those four bits are the same for every name. The same
		// name and charset always give the same id.
		return (int) UUID.nameUUIDFromBytes(name.getBytes(iz.a_2.a)).getMostSignificantBits();
	}

	public static final long stableLongId(String name) {
		// Same derivation as stableIntId but keeps all 64 high bits, so stableIntId(name) equals
		// the low 32 bits of this value.
		return UUID.nameUUIDFromBytes(name.getBytes(iz.a_2.a)).getMostSignificantBits();
	}

	public static final <T> int lastIndex(List<? extends T> list) {
		// An empty list gives -1.
		return list.size() - 1;
	}

	public static final AutoCompleteTextView getSearchTextView(SearchView view) {
		// The framework id is looked up by name at run time. The view found is cast to
		// AutoCompleteTextView, so any other view type under that id throws ClassCastException.
		int textViewId = view.getResources().getIdentifier("android:id/search_src_text", null, null);
		return (AutoCompleteTextView) view.findViewById(textViewId);
	}

	public static final List<ValueRange> getImageAttachments(Event event) {
		ArrayList imageFiles = new ArrayList<>();
		for (Object element : event.getSessions()) {
			// Sessions are kept by the same h_2.x "image/" test that toOrder uses to skip
			// documents, and each kept file then goes through toImage.
			if (h_2.x(((MediaFile) element).getContentType(), "image/", true)) {
				imageFiles.add(element);
			}
		}
		ArrayList<ValueRange> mapped = new ArrayList<>(qy.i_2.L(imageFiles, 10));
		for (MediaFile file : (ArrayList<MediaFile>) imageFiles) {
			mapped.add(toImage(file));
		}
		return new ArrayList<>(mapped);
	}

	public static final List<MediaItem> getSupportedImageFiles(Event event) {
		ArrayList supported = new ArrayList<>();
		for (Object element : event.getSlots()) {
			// The MIME type is read from getAltText, lowercased and compared with seven exact
			// values. A null or unlisted type, such as image/svg+xml, is left out.
			String mimeType = ((MediaItem) element).getAltText();
			String lowerCase;
			if (mimeType != null) {
				lowerCase = mimeType.toLowerCase();
			} else {
				lowerCase = null;
			}
			if (s4.b_2.e(lowerCase, "image/jpeg") || s4.b_2.e(lowerCase, "image/png")
					|| s4.b_2.e(lowerCase, "image/jpg") || s4.b_2.e(lowerCase, "image/gif")
					|| s4.b_2.e(lowerCase, "image/webp") || s4.b_2.e(lowerCase, "image/x-ms-bmp")
					|| s4.b_2.e(lowerCase, "image/bmp")) {
				supported.add(element);
			}
		}
		return supported;
	}

	// Mode ordinal 0 is synchronized, 1 publication-safe, 2 unsynchronized
	public static final py.c_2 lazyWithMode(int mode, az.a_2 initializer) {
		// The mode is first turned into an ordinal by t.g_2.m, and an ordinal outside 0 to 2
		// throws NoWhenBranchMatchedException.
		int ordinal = t.g_2.m(mode);
		py.c_2 lazy;
		if (ordinal != 0) {
			if (ordinal != 1) {
				if (ordinal != 2) {
					throw new NoWhenBranchMatchedException();
				}
				lazy = new py.l_2<>(initializer);
			} else {
				lazy = new py.h_2<>(initializer);
			}
		} else {
			lazy = new py.i_2<>(initializer, null, 2);
		}
		return lazy;
	}

	public static final <T> py.c_2<T> lazy(az.a_2<? extends T> initializer) {
		// Builds the same object as ordinal 0 of lazyWithMode.
		return new py.i_2<>(initializer, null, 2);
	}

	public static final <T> List<T> listOf(T... elements) {
		// Non-empty input gives Arrays.asList, a fixed-size view backed by the caller's array, so
		// add or remove throws and later writes to the array show through. Empty input gives the
		// shared qy.p_2.i.
		return elements.length > 0 ? Arrays.asList(elements) : qy.p_2.i;
	}

	/** listOf under the name the view models call it: the elements, or the empty list when none. */
	public static final <T> List<T> listOfOrEmpty(T... elements) {
		return listOf(elements);
	}

	public static final <T> List<T> listOfNotNull(T... elements) {
		// Nulls are skipped and the order is kept. Unlike listOf, the result is always a new
		// ArrayList, even when empty.
		ArrayList<T> list = new ArrayList<>();
		for (T element : elements) {
			if (element != null) {
				list.add(element);
			}
		}
		return list;
	}

	public static final boolean isValidEmail(String email) {
		// The pattern is compiled on every call, and matches() needs the whole string to fit. It
		// requires a local part, '@', a domain, a dot, then at least two letters, so a value
		// ending in a one-letter suffix fails. A null email throws from matcher.
		return Pattern.compile("[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}").matcher(email).matches();
	}

	public static final androidx.navigation.NavController findNavController(Fragment fragment) {
		androidx.navigation.NavController navController;
		try {
			// An IllegalStateException from the lookup is logged and turned into null, so callers
			// must handle a null controller.
			navController = e.e_2.m(fragment);
		} catch (IllegalStateException exception) {
			x00.a_2.a.g("Fragment not part of a navigation host");
			navController = null;
		}
		return navController;
	}

	public static final <T> List<T> mutableListOf(T... elements) {
		// Same construction as arrayListOf, returned as a List.
		return elements.length == 0 ? new ArrayList<>() : new ArrayList<>(new qy.e_2(elements, true));
	}

	public static final <T> boolean hasDifferentContents(Collection<? extends T> first, Collection<? extends T> second) {
		return !hasSameContents(first, second);
	}

	public static void emitComplete(cx.t_2<?> observer, AtomicInteger wip, yx.c_2 errors) {
		// Only the call that moves wip from 0 emits. Later calls on the same counter only
		// increment it, so with a shared counter these two methods send the observer at most one
		// terminal signal.
		if (wip.getAndIncrement() == 0) {
			// An error already collected in errors takes precedence over completion.
			Throwable error = yx.e_2.b(errors);
			if (error != null) {
				observer.a(error);
			} else {
				observer.onComplete();
			}
		}
	}

	public static void emitError(cx.t_2<?> observer, Throwable error, AtomicInteger wip, yx.c_2 errors) {
		// The error is first offered to errors through yx.e_2.a. When that returns false, it goes
		// to cy.a_2.b instead of the observer, and wip is left untouched.
		if (yx.e_2.a(errors, error)) {
			if (wip.getAndIncrement() == 0) {
				// The observer gets whatever yx.e_2.b takes from errors, which need not be the
				// error passed in.
				observer.a(yx.e_2.b(errors));
			}
		} else {
			cy.a_2.b(error);
		}
	}

	public static final <T> List<T> optimizeReadOnlyList(List<? extends T> list) {
		// Size 0 gives the shared qy.p_2.i, and size 1 gives an immutable singletonList holding
		// the element. Two or more elements return the given list itself, uncopied.
		int size = list.size();
		if (size != 0) {
			if (size == 1) {
				list = Collections.singletonList(list.get(0));
			}
		} else {
			list = qy.p_2.i;
		}
		return (List<T>) list;
	}

	public static final <T> boolean hasSameContents(Collection<? extends T> first, Collection<? extends T> second) {
		// First s4.b_2.e is applied to the two collections. Failing that, sizes must match, with
		// null counted as 0, and both must be non-null with first containing all of second. Counts
		// are not compared, so [a, a, b] and [a, b, b] pass. A null against an empty collection
		// passes the size test but fails the containsAll test.
		return s4.b_2.e(first, second) || (first != null ? first.size() : 0) == (second != null ? second.size() : 0)
				&& s4.b_2.e(second != null && first != null ? Boolean.valueOf(first.containsAll(second)) : null,
						Boolean.TRUE);
	}

	public static final void throwCountOverflow() {
		throw new ArithmeticException("Count overflow has happened.");
	}

	public static final String orEmpty(String value) {
		return value == null ? "" : value;
	}

	/** A padoq record as an item of the padoq lists (see MapperExtensionsKt.toSummary). */
	public static final evbetix.EvbeTixModel toSummary(forms.Record record) {
		return MapperExtensionsKt.toSummary(record);
	}
}
