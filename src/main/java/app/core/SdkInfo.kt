/*
 * Process-wide mutable holder for SDK name, version, request factory and string metadata.
 */
package app.core

import network.request.ApiRequestFactory

object SdkInfo {
    var sdkName: String? = "CoreSDK"

    var sdkVersion: String? = "3.1.2"

    var client: ApiRequestFactory? = null

    var metadata: HashMap<String, String> = HashMap()
}
