package app.query

import api.ContentApi

/** The payment request details' loader source: the post repository it loads from. */
class LoaderFactory(val repository: ContentApi) {
    /** The post details screen's form (WalletSetup(repository, variant)): the variant it passes is not read. */
    constructor(repository: ContentApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(repository)

    /** A loader whose subscriptions end with the given disposables. */
    fun create(disposables: fx.b_2) = Loader(repository, disposables)

    class Loader(val repository: ContentApi, val disposables: fx.b_2)
}
