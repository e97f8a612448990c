package app.tracking.om

/**
 * Param callback specifies the consumer of the webservice response and error; The returned callback will
 * process the response and error, and call this consumer.
 */
internal fun createTrackingCallback(
        callback: k5.a_2<m5.c_2>,
        trackingSource: f5.c_2?,
        trackImpression: Boolean = false,
        trackInteraction: Boolean = false,
        trackOm: Boolean = false
): k5.a_2<m5.c_2> = MediaMetadataCallback(
        trackingSource = trackingSource,
        trackImpression = trackImpression,
        trackInteraction = trackInteraction,
        trackOm = trackOm,
        delegate = ErrorForwarder(callback = callback)
)
