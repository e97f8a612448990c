// Retrofit's @Header annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias i_2 = retrofit2.http.Header
