// The app's generated GlideRequests under another name: the same type as z3.h_2.
package glideapp

typealias GlideComponent = z3.h_2
