// Retrofit's @Path annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias s_2 = retrofit2.http.Path
