// Gson's JsonObject under a readable name in the shrunken package: the same class (vb.i_2, its
// shrunken name, holds one).
package vb

typealias JsonObject = com.google.gson.JsonObject
