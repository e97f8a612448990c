package summary

/**
 * The presenter a payment summary view holds. Nothing calls it yet, so it has no members.
 */
interface PaymentSummaryPresenter

class PaymentSummaryPresenterImpl : PaymentSummaryPresenter
