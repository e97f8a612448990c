// Fetch2's Download under the readable name download.core's dispatcher gives it: the same type as its
// shrunken name rv.a_2 (Fetch2 is not served here).
package tasks

typealias Task2 = rv.a_2
