package app.payment.webview

import android.util.Base64
import org.json.JSONObject

class PaymentResultParser {
    // Every value of the result JSON is Base64-encoded and decoded in place before reading.
    fun parse(input: String): PaymentResult {
        val resultJson = JSONObject(input)
        val keys = resultJson.keys()
        // Every value must be a String, or the cast throws; invalid Base64 throws
        // IllegalArgumentException.
        keys.forEach {
            val string = resultJson.get(it) as String
            val bytes = Base64.decode(string, Base64.DEFAULT)
            val decodedString = String(bytes, iz.a_2.a)
            resultJson.put(it, decodedString)
        }

        // All nine keys are required, and getString throws JSONException if any is missing.
        val message = resultJson.getString("MESSAGE")
        val sha1Hash = resultJson.getString("SHA1HASH")
        val orderId = resultJson.getString("ORDER_ID")
        val amount = resultJson.getString("AMOUNT")
        val timestamp = resultJson.getString("TIMESTAMP")
        // A non-numeric RESULT throws NumberFormatException.
        val result = Integer.parseInt(resultJson.getString("RESULT"))
        val authCode = resultJson.getString("AUTHCODE")
        val pasRef = resultJson.getString("PASREF")
        val merchantId = resultJson.getString("MERCHANT_ID")

        return PaymentResult(
            message,
            sha1Hash,
            orderId,
            amount,
            timestamp,
            result,
            authCode,
            pasRef,
            merchantId
        )
    }
}
