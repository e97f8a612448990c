/*
 * Holds the branch helper and error logger that deep-link handling needs.
 */
package deeplink

import app.network.ErrorHandler
import app.ui2.ScanHelper

class DeepLinkDependencies(val branch: ScanHelper, val logger: ErrorHandler)
