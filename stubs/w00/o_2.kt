// Retrofit's @POST annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias o_2 = retrofit2.http.POST
