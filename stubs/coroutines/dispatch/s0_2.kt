// kotlinx.coroutines' Job under its shrunken name: the same type.
package coroutines.dispatch

typealias s0_2 = kotlinx.coroutines.Job
