package app.group.repository

import api.ContentApi

/**
 * The group content service that the tagging screen fetches a group's personas once through
 * (variant 2 from its callers). Every variant keeps the same source.
 */
class PersonaLookup(val source: ContentApi, val variant: Int)
