/*
 * Gson model of one appliance with its type, status and out-of-service value, exposing type and
 * status read-only; toString returns a fixed string instead of the field values.
 */
package appliance

import com.google.gson.annotations.SerializedName

data class Appliance(
    @SerializedName("appliance_type")
    private var type_: ApplianceType? = null,
    @SerializedName("status")
    private var status_: ApplianceStatus? = null,
    @SerializedName("out_of_service")
    private var outOfService_: Int = 0,
) {
    enum class ApplianceType {
        Washer, Dryer, Unknown
    }

    enum class ApplianceStatus {
        InUse, NotInUse, Unknown
    }

    val status:ApplianceStatus? get() = this.status_;
    val type:ApplianceType? get() = this.type_;

    override fun toString(): String = "\u2588\u2588"
}
