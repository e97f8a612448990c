// Fetch2's PrioritySort under the second readable name its database manager wrapper takes it by:
// the same type as ItemQuery and rv.o_2.
package query

typealias Booking = rv.o_2
