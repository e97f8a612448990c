// Gson's @SerializedName under a readable name beside wb.b_2: the same annotation, so Gson reads it.
package wb

typealias SerializedName = com.google.gson.annotations.SerializedName
