// Retrofit's @FieldMap annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias d_2 = retrofit2.http.FieldMap
