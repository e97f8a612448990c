package app.datastore

/**
 * The component's third module, built with its kind: the component stores it as a PayloadCodec.
 */
typealias DataStoreModule = app.codec.PayloadCodec
