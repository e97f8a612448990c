package app.json.converters

import com.google.gson.Gson
import json.JsonUtils
import logging.Logger
import org.json.JSONObject
import payment.providers.PaymentProvider

/**
 * Stores a PaymentProvider as JSON with a "type" field that selects the provider when reading
 * back.
 */
class PaymentConfigConverter {
    fun parseConfig(json: String?): PaymentProvider? {
        json ?: return null

        /*
         * Check the type first to figure out what type of configuration this is and
         * once we know then about configuration object.
         */
        val item = JSONObject(json)
        // Malformed text or a missing "type" throws JSONException.
        return when (item.getString("type")) {
            "MANGO_PAY" -> PaymentProvider.MangoPayProvider
            "GLOBAL_PAYMENTS" -> JsonUtils.fromJson(json, PaymentProvider.GlobalPaymentsProvider::class.java)
            else -> {
                // An unknown type is logged and gives null instead of throwing.
                Logger.instance.error("Unable to convert locally stored JSON into a paymentproviderconfig:\n $item")
                null
            }
        }
    }

    /**
     * When converting a configuration to json, make sure that we also persist a `type` for the configuration
     * so that we can figure it out when we parse it.
     */
    fun toJson(config: PaymentProvider?): String? {
        config ?: return null
        // With no else branch, adding a PaymentProvider subtype requires a branch here.
        return when (config) {
            is PaymentProvider.MangoPayProvider -> JSONObject().put("type", "MANGO_PAY")
            is PaymentProvider.GlobalPaymentsProvider -> JSONObject(Gson().toJson(config)).put("type", "GLOBAL_PAYMENTS")
        }.toString()
    }
}
