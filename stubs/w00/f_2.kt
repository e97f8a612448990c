// Retrofit's @GET annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias f_2 = retrofit2.http.GET
