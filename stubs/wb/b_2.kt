// Gson's @SerializedName under its shrunken name: the same annotation, so Gson reads it.
package wb

typealias b_2 = com.google.gson.annotations.SerializedName
