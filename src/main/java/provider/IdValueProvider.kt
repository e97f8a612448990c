package provider

/**
 * What a favourite handler is created with: the creator's disposables, which the handler's
 * subscriptions join (the menu view model hands in its own).
 */
typealias IdValueProvider = fx.b_2
