/*
 * Error handler that logs any throwable at debug level and otherwise swallows it.
 */
package extras

import logging.Logger

object LogErrorAction : (Throwable) -> Unit {

	override fun invoke(throwable: Throwable) {
		Logger.debug("hub client attirbutes: $throwable")
	}
}
