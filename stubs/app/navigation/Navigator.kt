// AndroidX Navigation's NavController under the readable name the tile launcher takes; the served class.
package app.navigation

typealias Navigator = androidx.navigation.NavController
