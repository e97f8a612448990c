package destinations

/* The post details screen's names for what it hands the payment confirmation screen ("arg.paymentconfirmation
 * .configuration"): the details of one payment (Event: an event's places, Request: a payment request) and the
 * configuration that carries them with the padoq's palette and payment provider, as PaymentConfirmationActivity reads it. */
typealias PaymentDetails = app.model6.Transaction
typealias PaymentConfirmationConfiguration = app.model6.Choice
