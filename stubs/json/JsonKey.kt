// Gson's @SerializedName under another name: the same annotation, so Gson reads it.
package json

typealias JsonKey = com.google.gson.annotations.SerializedName
