package app.tracking.om

/**
 * createAdSession reads and writes these fields while holding this object's lock.
 */
internal object OmSdkState {
    var omPartner: id.c_2? = null

    var omTracker = l5.a_2()

    var partnerName: String? = null

    // key is gph id of media
    val sessionMap: HashMap<String /* gphId */, u00.c_2<*, *>> = HashMap()
}
