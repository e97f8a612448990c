/*
 * Makes config.Clock reachable under the app.clock package name.
 */
package app.clock

typealias Clock = config.Clock
