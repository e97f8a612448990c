// Retrofit's @FormUrlEncoded annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias e_2 = retrofit2.http.FormUrlEncoded
