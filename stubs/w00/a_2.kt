// Retrofit's @Body annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias a_2 = retrofit2.http.Body
