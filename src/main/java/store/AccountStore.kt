package store

import api.CydadorApi

/**
 * Holds the padoq service that the join-padoqs screen lists padoqs through.
 */
class AccountStore(val api: CydadorApi) {
    /** The padoq service under the name the non-member padoq view reads it. */
    val cydadorSource: CydadorApi get() = api
}
