/*
 * Gson wrapper for the appliances list, exposed through a read-only getter; toString returns a
 * fixed string.
 */
package appliance

import com.google.gson.annotations.SerializedName

data class RoomAppliances(
    @SerializedName("appliances")
    private var appliances_: List<Appliance>? = null
){
    val appliances:List<Appliance>? get() = this.appliances_;

    override fun toString(): String = "\u2588\u2588"
};
