package payment.providers

import payment.providers.PaymentProvider.GlobalPaymentsProvider

/*
 * The card payment page's settings under the names the page reads them by. ApiPaymentProvidersConfig.toDomain
 * stores each of the back end's GlobalPayments values in the provider field it lists: hppFrame in merchantId,
 * the merchant id in apiSecret, secret in endpointUrl, and so on.
 */

/** The page's address (hppFrame). */
val GlobalPaymentsProvider.hppUrl: String
    get() = merchantId.orEmpty()

/** The merchant's shared secret that signs the request (secret). */
val GlobalPaymentsProvider.sharedSecret: String?
    get() = endpointUrl

/** Where the page posts its result (merchantCallbackUri). */
val GlobalPaymentsProvider.responseUrl: String
    get() = sandboxEndpointUrl.orEmpty()

/** The merchant's sub-account (subAccount). */
val GlobalPaymentsProvider.account: String?
    get() = publicKey

/** productId. */
val GlobalPaymentsProvider.productId: String?
    get() = privateKey

/** hppVersion. */
val GlobalPaymentsProvider.hppVersion: String
    get() = webhookSecret.orEmpty()

/** Whether the payer's stored card is offered (cardStorage). */
val GlobalPaymentsProvider.storedCardEnabled: Boolean
    get() = sandbox

/** The payment methods the page offers (paymentMethods). */
val GlobalPaymentsProvider.paymentMethods: Set<String>?
    get() = supportedCurrencies

/** The pay button's text (paymentActionText). */
val GlobalPaymentsProvider.cardButtonText: String?
    get() = returnUrl
