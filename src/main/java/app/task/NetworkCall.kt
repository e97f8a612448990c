package app.task

/** The SDK's request call under the name ApiRequestFactory imports it by. */
typealias NetworkCall<T> = network.call.NetworkCall<T>
