// The app's generated GlideRequests under another name: the same type as z3.h_2.
package app.glide

typealias GlideRequests = z3.h_2
