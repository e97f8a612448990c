// Kotlin's Pair of two strings under the readable name the report API takes it by (first is sent
// to the server, second kept locally).
package model.pair

typealias LabelPair = Pair<String, String>
