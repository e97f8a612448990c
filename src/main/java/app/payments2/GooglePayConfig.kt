/*
 * Builds JSON fragments for a card payment request: API version fields, allowed auth methods and
 * card networks, transaction totals, and gateway tokenization. cardPaymentMethod is the base that
 * paymentMethodWithGateway extends, and transactionInfo is built separately.
 */
package app.payments2

import org.json.JSONArray
import org.json.JSONObject
import java.math.BigDecimal
import java.math.RoundingMode

internal object GooglePayConfig {

    private val SUPPORTED_AUTH_METHODS = listOf("PAN_ONLY", "CRYPTOGRAM_3DS")

    private val SUPPORTED_CARD_NETWORKS = listOf("AMEX", "MASTERCARD", "VISA")

    /**
     * Built once and then placed by reference into every object that cardPaymentMethod returns, so
     * every returned object shares these same two arrays.
     */
    private val supportedAuthMethodsJson = JSONArray(SUPPORTED_AUTH_METHODS)

    private val supportedCardNetworksJson = JSONArray(SUPPORTED_CARD_NETWORKS)

    /**
     * A single shared mutable object, so anything put into it by a caller stays visible to every
     * later user.
     */
    val baseRequest: JSONObject = JSONObject().apply {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
    }

    fun cardPaymentMethod(): JSONObject {
        val cardPaymentMethod = JSONObject()
        val parameters = JSONObject()
        parameters.put("allowedAuthMethods", supportedAuthMethodsJson)
        parameters.put("allowedCardNetworks", supportedCardNetworksJson)
        cardPaymentMethod.put("type", "CARD")
        cardPaymentMethod.put("parameters", parameters)
        return cardPaymentMethod
    }

    fun transactionInfo(priceMinor: Long, currencyCode: String): JSONObject {
        val transactionInfo = JSONObject()
        // Dividing by 100 is always exact in BigDecimal. For example, priceMinor 1234 gives 12.34
        // and 5 gives 0.05, which setScale turns into "0.05".
        val price = BigDecimal(priceMinor).divide(BigDecimal(100))
        transactionInfo.put("totalPrice", price.setScale(2, RoundingMode.HALF_EVEN).toString())
        transactionInfo.put("currencyCode", currencyCode)
        transactionInfo.put("totalPriceStatus", "FINAL")
        return transactionInfo
    }

    fun paymentMethodWithGateway(gateway: String, gatewayMerchantId: String): JSONObject {
        // Starts from a fresh card method on each call, so the tokenization spec added below never
        // leaks into other results.
        val cardPaymentMethod = cardPaymentMethod()
        val tokenizationSpec = JSONObject()
        tokenizationSpec.put("type", "PAYMENT_GATEWAY")
        tokenizationSpec.put("parameters", JSONObject(mapOf(
            "gateway" to gateway,
            "gatewayMerchantId" to gatewayMerchantId
        )))
        cardPaymentMethod.put("tokenizationSpecification", tokenizationSpec)
        return cardPaymentMethod
    }
}
