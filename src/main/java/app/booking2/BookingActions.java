package app.booking2;

import app.model3.TwoPartRecord;

/**
 * Booking.route, read through Java: its readers both test it for null (PostActions) and read its
 * members directly (VoteRequestAction), as a Java getter's value is read.
 */
final class BookingActions {

	private BookingActions() {
	}

	static TwoPartRecord of(Booking booking) {
		return booking.getAction();
	}
}
