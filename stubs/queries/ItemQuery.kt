// Fetch2's PrioritySort under the readable name its database manager (ItemStore) sorts pending
// downloads by: the same type as its shrunken name rv.o_2.
package queries

typealias ItemQuery = rv.o_2
