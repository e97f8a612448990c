// Kotlin's KMappedMarker (the marker of Kotlin collection types mapped onto Java's) under the name the
// code gives it: the same type.
package app.security.marker

typealias BaseMarker = kotlin.jvm.internal.markers.KMappedMarker
