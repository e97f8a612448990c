// The app's generated GlideRequests: the same type as z3.h_2 (Glide's RequestManager, written as it).
package bf

typealias GlideRequests = z3.h_2
