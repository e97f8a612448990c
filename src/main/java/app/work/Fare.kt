package app.work

import api.AccountSource

/**
 * Wraps the component's account source for the settings repository.
 */
class Fare(val source: AccountSource)
