// Retrofit's @Url annotation under its shrunken name: the same annotation, so Retrofit reads it.
package w00

typealias y_2 = retrofit2.http.Url
