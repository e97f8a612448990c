package app.group.repository

import api.ContentApi

/**
 * The group content service that the tagging screen observes a group's personas through (variant 2
 * from its callers). Every variant keeps the same source.
 */
class PersonaFetcher(val source: ContentApi, val variant: Int)
