package filterstore

/** The filtered lists' repository under the name the category screen imports. */
typealias FilterRepository = filters.FilterRepository
