// Stand-in for the Giphy media model: a GIF with its id, title, tags and renditions (images), the
// tags the app puts on it (userDictionary) and its ad-tracking data (bottleData).
package com.giphy.sdk.core.models

class Media(val id: String) {
    var title: String? = null
    var tags: List<String>? = null
    var images: Images = Images()
    var userDictionary: HashMap<String, String>? = null
    var bottleData: BottleData? = null

    /** original: the full GIF; fixedWidth: the smaller rendition shown in lists. */
    class Images(var original: Image? = null, var fixedWidth: Image? = null)

    class Image(val gifUrl: String?, val width: Int, val height: Int)

    /** tid: tracking id; tdata.om: the ad-verification scripts. */
    class BottleData(val tid: String?, val tdata: TrackingData?)

    class TrackingData(val om: List<OmScript>?)

    class OmScript(val vendorKey: String?, val javascriptResourceUrl: String?, val verificationParameters: String?) {
        val isValid: Boolean get() = !vendorKey.isNullOrEmpty() && !javascriptResourceUrl.isNullOrEmpty()
    }
}
