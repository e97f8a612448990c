// Firebase Auth user under another name the app uses for it.
package authuser

typealias AddressInfo = authimpl.UserImpl
