// Fetch2's PrioritySort under its shrunken name (Fetch2 is not served here): the order queued
// downloads of equal priority start in.
package rv

enum class o_2 { ASC }
