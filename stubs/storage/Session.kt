// The Firebase Storage handle (rb.b_2) under the name the auth provider hands it on by.
package storage

typealias Session = rb.b_2
