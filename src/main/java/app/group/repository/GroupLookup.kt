package app.group.repository

import api.ContentApi

/**
 * The group content service an ItemStateResolver reads: its callers build one for the stored
 * groups (variant 0) and one for the server's (variant 1).
 */
class GroupLookup(val service: ContentApi, val variant: Int)
