// Gson's JsonArray under its shrunken name: the same class.
package vb

typealias e_2 = com.google.gson.JsonArray
