// The app's generated GlideRequests under the name the explore ads import: the same type as z3.h_2.
package z3

typealias ImageLoader = h_2
