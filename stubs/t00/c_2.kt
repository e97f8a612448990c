// Retrofit's Invocation under its shrunken name: the same class, as Retrofit tags each request with it.
package t00

typealias c_2 = retrofit2.Invocation
