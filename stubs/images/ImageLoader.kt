// The app's generated GlideRequests under another name: the same type as z3.h_2.
package images

typealias ImageLoader = z3.h_2
