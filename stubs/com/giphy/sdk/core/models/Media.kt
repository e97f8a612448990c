// Stand-in for the Giphy media model: a GIF with its id, the tags the app puts on it
// (userDictionary) and its ad-tracking data (bottleData).
package com.giphy.sdk.core.models

class Media(val id: String) {
    var userDictionary: HashMap<String, String>? = null
    var bottleData: BottleData? = null

    /** tid: tracking id; tdata.om: the ad-verification scripts. */
    class BottleData(val tid: String?, val tdata: TrackingData?)

    class TrackingData(val om: List<OmScript>?)

    class OmScript(val vendorKey: String?, val javascriptResourceUrl: String?, val verificationParameters: String?) {
        val isValid: Boolean get() = !vendorKey.isNullOrEmpty() && !javascriptResourceUrl.isNullOrEmpty()
    }
}
