package app.postdetails

/* The names PostDetailsStateObserver gives three of the details screen's helpers (same arguments, same type):
   the layout listener that scrolls the comments once laid out, the toolbar's back (finish) and the poll
   survey's responses. */
typealias AppBarLayoutListener = CommentsLayoutListener
typealias NavigationClickListener = FinishClickListener
typealias SurveyResponsesClickListener = SurveySummaryLambda

/* Two of its buttons' listeners, by the helper that does what the button is (same arguments, (View) -> Unit):
   the payment row's decline button (its decline dialog) and the event row's close_event button, which the
   observer shows to admins while the post is neither closed nor cancelled (the close dialog). */
typealias SaleSecondaryClickListener = DeclineDialogLambda
typealias EditPostClickListener = ClosePaymentDialogLambda

/* The other buttons' listeners, by the helper whose action the button's place asks for: the payment row's pay
   button (payment dialog once she holds it, else checkout), the event row's accept button (payment dialog), its
   decline button (refund when paid and refundable, else her answer), the footer (the event's guests) and a free
   event's accept (checkout, nothing to pay). */
typealias SaleActionClickListener = GuardedDialogLambda
typealias EventPrimaryClickListener = ShowDialogLambda
typealias EventActionClickListener = RefundDialogLambda
typealias FooterClickListener = EventSummaryGuestsLambda
typealias FreeEventClickListener = CheckAccessLambda
