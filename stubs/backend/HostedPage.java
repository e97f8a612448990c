package backend;

import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The card payment page of a padoq whose provider is GLOBAL_PAYMENTS (its hppFrame), a payment service's stand-in:
 * the app posts the payment's form and shows the page that comes back, whose result element (id result-message, a
 * JSON object of Base64 values) the app reads. The card is declined (RESULT 101) unless a test's own call has said that
 * payments are taken (BackendServer.takePayments): then the page pays (RESULT 00).
 */
final class HostedPage {

    private HostedPage() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("POST", "hpp", c -> {
            Map<String, List<String>> f = c.form();
            String result = s.paymentsTaken ? "00" : "101";
            JsonObject answer = new JsonObject();
            String pasRef = s.newId("pas");
            String[][] fields = {{"MESSAGE", s.paymentsTaken ? "Successful" : "Declined"}, {"ORDER_ID", first(f, "ORDER_ID")},
                    {"AMOUNT", first(f, "AMOUNT")}, {"TIMESTAMP", first(f, "TIMESTAMP")}, {"RESULT", result},
                    {"AUTHCODE", s.paymentsTaken ? "12345" : ""}, {"PASREF", pasRef}, {"MERCHANT_ID", first(f, "MERCHANT_ID")},
                    {"SHA1HASH", sha1(first(f, "TIMESTAMP") + "." + first(f, "MERCHANT_ID") + "." + first(f, "ORDER_ID") + "." + result + "." + pasRef)}};
            for (String[] field : fields) {
                answer.addProperty(field[0], Base64.getEncoder().encodeToString(field[1].getBytes(StandardCharsets.UTF_8)));
            }
            return Reply.text("text/html", "<html><body><div id=\"result-message\">" + answer + "</div></body></html>");
        });
    }

    private static String first(Map<String, List<String>> f, String name) {
        List<String> values = f.get(name);
        return values == null || values.isEmpty() ? "" : values.get(0);
    }

    private static String sha1(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
