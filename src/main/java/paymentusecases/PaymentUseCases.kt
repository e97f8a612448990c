package paymentusecases

/* The post details screen's names for the padoq content use cases it builds from the payment repository. */
typealias GetPaymentMethods = app.cydador.repository.CydadorLookup
typealias PaymentRequests = app.cydador.repository.CydadorFetcher
typealias WalletSetup = app.query.LoaderFactory
