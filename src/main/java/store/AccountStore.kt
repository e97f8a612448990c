package store

import api.CydadorApi

/**
 * Holds the padoq service that the join-padoqs screen lists padoqs through.
 */
class AccountStore(val api: CydadorApi)
