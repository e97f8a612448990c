// Part of the back end's small working replacement (see BackendServer): payment accounts, photo ID, cards and their
// registration, wallets, payout (bank) accounts, transactions and payment requests (PaymentAccountApi,
// PaymentCardApi, WalletApi, PayoutAccountApi, PaymentRequestApi). Nothing is paid unless a test's own call says so
// (BackendServer.takePayments, then a top-up is taken on its 3-D Secure page and a payment to a padoq's request
// is received): otherwise a top-up or a withdrawal is
// recorded as a failed transaction and no balance changes.
package backend;

import static backend.Store.obj;

import backend.BackendServer.Call;
import backend.Store.User;
import backend.Store.Wallets;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.List;
import java.util.Map;

final class Payments {
    private static final String ACCOUNT = "current-user/account/active-account";
    private static final String WALLET = ACCOUNT + "/wallet/active-wallet";
    static final String NOT_PAID = "Payments are not taken by this test server";

    private Payments() {
    }

    static void register(BackendServer.Router r, Store s) {
        r.on("GET", "current-user/account", c -> {
            JsonArray accounts = new JsonArray();
            for (JsonObject a : s.user(c).money.accounts) {
                accounts.add(obj("id", Store.str(a, "id"), "provider", Store.str(a, "provider"), "kyc", Store.str(a, "kyc"),
                        "kycMessage", Store.str(a, "kycMessage")));
            }
            return Reply.ok(obj("accounts", accounts));
        });
        r.on("POST", "current-user/account", c -> {
            User u = s.user(c);
            JsonObject b = c.json();
            for (String field : new String[]{"givenName", "familyName", "dateOfBirth", "emailAddress"}) {
                if (Store.blank(Store.str(b, field))) return Reply.error(400, "invalid_request", field);
            }
            if (!u.money.accounts.isEmpty()) return Reply.error(409, "conflict", "account exists");
            String dob = Store.str(b, "dateOfBirth");
            u.money.accounts.add(obj("id", s.newId("acct"), "provider", "MANGO_PAY", "givenName", Store.str(b, "givenName"),
                    "familyName", Store.str(b, "familyName"), "dateOfBirth", dob.length() == 10 ? dob + "T00:00:00.000Z" : dob,
                    "nationality", Store.str(b, "nationality"), "countryOfResidence", Store.str(b, "countryOfResidence"),
                    "email", Store.str(b, "emailAddress"), "kyc", "LIGHT", "kycMessage", null));
            return Reply.noContent();
        });
        r.on("GET", ACCOUNT, c -> Reply.ok(account(s, c)));
        r.on("POST", ACCOUNT + "/photo-id", c -> {
            JsonObject account = account(s, c);
            if (c.body.length == 0) return Reply.error(400, "invalid_request", "photo");
            Store.Media m = s.newMedia(obj("name", "photo-id", "mediaType", c.contentType));
            m.bytes = c.body;
            account.addProperty("kyc", "VALIDATION_ASKED");
            account.addProperty("photoId", s.mediaUrl(m));
            return Reply.noContent();
        });

        r.on("POST", ACCOUNT + "/payin-card/registration/token", c -> {
            account(s, c);
            Wallets w = s.user(c).money;
            String id = s.newId("reg");
            JsonObject reg = obj("id", id, "registrationUrl", s.selfBase + "card-registration/" + id, "accessKeyRef", s.secret(),
                    "data", s.secret());
            w.cardRegistrations.put(id, obj("currency", Store.str(c.json(), "currency"), "accessKeyRef", Store.str(reg, "accessKeyRef"),
                    "data", Store.str(reg, "data")));
            s.cardRegistrations.put(id, s.user(c));
            return Reply.ok(reg);
        });
        r.on("POST", "card-registration/{id}", c -> tokenize(s, c));
        r.on("POST", ACCOUNT + "/payin-card/registration/{id}", c -> {
            Wallets w = s.user(c).money;
            JsonObject reg = w.cardRegistrations.get(c.var("id"));
            if (reg == null || !reg.has("card")) return Reply.error(404, "not_found", "card registration");
            String data = Store.str(c.json(), "data");
            if (data == null || !(data.equals(Store.str(reg, "registrationData")) || data.equals("data=" + Store.str(reg, "registrationData")))) {
                return Reply.error(400, "invalid_request", "data");
            }
            JsonObject card = reg.getAsJsonObject("card");
            w.cards.add(card);
            if (w.activeCard == null) w.activeCard = Store.str(card, "id");
            w.cardRegistrations.remove(c.var("id"));
            s.cardRegistrations.remove(c.var("id"));
            return Reply.ok(card);
        });
        r.on("GET", ACCOUNT + "/payin-card", c -> Reply.ok(obj("payin-cards", Store.arr(s.user(c).money.cards))));
        r.on("POST", ACCOUNT + "/wallet/active-payin-card", c -> {
            Wallets w = s.user(c).money;
            String id = Store.str(c.json(), "id");
            if (find(w.cards, id) == null) return Reply.error(404, "not_found", "card");
            w.activeCard = id;
            return Reply.noContent();
        });
        r.on("GET", WALLET + "/active-payin-card", c -> {
            Wallets w = s.user(c).money;
            JsonObject card = find(w.cards, w.activeCard);
            return card == null ? Reply.error(404, "not_found", "card") : Reply.ok(card);
        });
        r.on("POST", WALLET + "/active-payin-card/payin", c -> {
            Wallets w = s.user(c).money;
            JsonObject wallet = activeWallet(s, c);
            JsonObject card = find(w.cards, w.activeCard);
            if (card == null) return Reply.error(404, "not_found", "card");
            int amount = Store.integer(c.json(), "amount", 0);
            if (amount <= 0) return Reply.error(400, "invalid_request", "amount");
            JsonObject t = transaction(s, w, "PAYIN", amount, Store.str(wallet, "currency"), Store.str(c.json(), "reference"));
            t.addProperty("creditEntityId", Store.str(wallet, "id"));
            t.addProperty("debitEntityId", Store.str(card, "id"));
            if (s.paymentsTaken) {
                // Taken only where a test has said so: the top-up waits for its 3-D Secure page.
                t.addProperty("status", "CREATED");
                t.addProperty("secureModeReturnUrl", Store.str(c.json(), "secureModeReturnUrl"));
                return Reply.ok(obj("provider", "MANGO_PAY", "id", Store.str(t, "id"), "payinCardId", Store.str(card, "id"),
                        "currency", Store.str(wallet, "currency"), "amount", String.valueOf(amount), "status", "CREATED",
                        "securemodeUrl", s.selfBase + "secure-mode/" + Store.str(t, "id"),
                        "secureModeReturnUrl", Store.str(c.json(), "secureModeReturnUrl")));
            }
            return Reply.ok(obj("provider", "MANGO_PAY", "id", Store.str(t, "id"), "payinCardId", Store.str(card, "id"),
                    "currency", Store.str(wallet, "currency"), "amount", String.valueOf(amount), "feeCurrency", Store.str(wallet, "currency"),
                    "feeAmount", "0", "status", "FAILED", "message", NOT_PAID, "securemodeUrl", null,
                    "secureModeReturnUrl", Store.str(c.json(), "secureModeReturnUrl")));
        });

        r.on("GET", "secure-mode/{id}", c -> {
            // The 3-D Secure page of a top-up that waits for it: passing it takes the payment into the wallet.
            for (User u : s.users.values()) {
                for (JsonObject t : u.money.transactions) {
                    if (!c.var("id").equals(Store.str(t, "id")) || !"CREATED".equals(Store.str(t, "status"))) continue;
                    JsonObject wallet = find(u.money.wallets, Store.str(t, "creditEntityId"));
                    wallet.addProperty("balance", Store.integer(wallet, "balance", 0) + Store.integer(t, "amount", 0));
                    t.addProperty("status", "SUCCEEDED");
                    t.addProperty("message", (String) null);
                    return new Reply(303, null, null).header("Location", Store.str(t, "secureModeReturnUrl"));
                }
            }
            return Reply.error(404, "not_found", "payment");
        });
        r.on("GET", ACCOUNT + "/wallet", c -> Reply.ok(obj("wallets", Store.arr(s.user(c).money.wallets))));
        r.on("POST", ACCOUNT + "/wallet", c -> {
            account(s, c);
            Wallets w = s.user(c).money;
            String currency = Store.str(c.json(), "currency");
            if (Store.blank(currency)) return Reply.error(400, "invalid_request", "currency");
            JsonObject wallet = obj("id", s.newId("wallet"), "provider", "MANGO_PAY", "description", Store.str(c.json(), "description"),
                    "currency", currency, "balance", 0);
            w.wallets.add(wallet);
            // A new wallet becomes her active one: the app reads the active wallet back as the one created.
            w.activeWallet = Store.str(wallet, "id");
            return Reply.noContent();
        });
        r.on("GET", WALLET, c -> Reply.ok(activeWallet(s, c)));
        r.on("POST", WALLET, c -> {
            Wallets w = s.user(c).money;
            String id = Store.str(c.json(), "id");
            if (find(w.wallets, id) == null) return Reply.error(404, "not_found", "wallet");
            w.activeWallet = id;
            return Reply.noContent();
        });
        r.on("GET", WALLET + "/transaction", c -> {
            Long from = Store.millis(c.param("from"));
            Long to = Store.millis(c.param("to"));
            JsonArray list = new JsonArray();
            for (JsonObject t : s.user(c).money.transactions) {
                long at = Store.millis(Store.str(t, "createdTimestamp"));
                if ((from == null || at >= from) && (to == null || at <= to)) list.add(t);
            }
            return Reply.ok(obj("transactions", list));
        });

        r.on("POST", ACCOUNT + "/payout-account", c -> {
            account(s, c);
            JsonObject b = c.json();
            String sortCode = String.valueOf(Store.str(b, "sortCode")).replaceAll("[ -]", "");
            String number = String.valueOf(Store.str(b, "accountNumber")).replace(" ", "");
            if (Store.blank(Store.str(b, "accountName")) || !sortCode.matches("\\d{6}") || !number.matches("\\d{8}")) {
                return Reply.error(400, "invalid_request", "accountName, sortCode (6 digits), accountNumber (8 digits)");
            }
            JsonObject bank = obj("id", s.newId("bank"), "provider", "MANGO_PAY", "accountName", Store.str(b, "accountName"),
                    "accountNumber", "****" + number.substring(4), "sortCode", sortCode);
            s.user(c).money.payoutAccounts.add(bank);
            return Reply.created(bank);
        });
        r.on("POST", WALLET + "/active-payout-account", c -> {
            Wallets w = s.user(c).money;
            String id = Store.str(c.json(), "id");
            if (find(w.payoutAccounts, id) == null) return Reply.error(404, "not_found", "payout account");
            w.activePayout = id;
            return Reply.noContent();
        });
        r.on("GET", WALLET + "/active-payout-account", c -> {
            Wallets w = s.user(c).money;
            JsonObject bank = find(w.payoutAccounts, w.activePayout);
            return bank == null ? Reply.error(404, "not_found", "payout account") : Reply.ok(bank);
        });
        r.on("POST", WALLET + "/active-payout-account/payout", c -> {
            Wallets w = s.user(c).money;
            JsonObject wallet = activeWallet(s, c);
            JsonObject bank = find(w.payoutAccounts, w.activePayout);
            if (bank == null) return Reply.error(404, "not_found", "payout account");
            int amount = Store.integer(c.json(), "amount", 0);
            if (amount <= 0) return Reply.error(400, "invalid_request", "amount");
            boolean covered = amount <= Store.integer(wallet, "balance", 0);
            JsonObject t = transaction(s, w, "PAYOUT", amount, Store.str(wallet, "currency"), Store.str(c.json(), "reference"));
            t.addProperty("debitEntityId", Store.str(wallet, "id"));
            t.addProperty("message", covered ? NOT_PAID : "Insufficient funds");
            return Reply.ok(obj("provider", "MANGO_PAY", "id", Store.str(t, "id"), "payoutAccountId", Store.str(bank, "id"),
                    "currency", Store.str(wallet, "currency"), "amount", String.valueOf(amount), "feeCurrency", Store.str(wallet, "currency"),
                    "feeAmount", "0", "status", "FAILED", "message", Store.str(t, "message")));
        });

        r.on("GET", "current-user/payment-request", c -> {
            User u = s.user(c);
            JsonArray list = new JsonArray();
            for (JsonObject request : s.paymentRequests) {
                if (!u.id.equals(Store.str(request, "payerUserId"))) continue;
                JsonObject v = request.deepCopy();
                v.remove("payerUserId");
                v.remove("payerPersonaId");
                list.add(v);
            }
            return Reply.ok(obj("requests", list));
        });
    }

    /**
     * A payment to a padoq's payment request, taken only where a test has said so (BackendServer.takePayments): the
     * payer's request of that post is paid, the requester's active wallet in its currency is credited and she is told.
     */
    static void received(Store s, Store.Padoq p, Store.Post post, Store.Persona payer, JsonObject content) {
        int amount = Store.integer(content, "amount", 0);
        String currency = Store.str(content, "currencyCode");
        for (JsonObject request : s.paymentRequests) {
            if (Store.str(post.json, "id").equals(Store.str(request, "postId")) && Store.str(payer.json, "id").equals(Store.str(request, "payerPersonaId"))) {
                request.addProperty("status", "PAID");
                request.addProperty("updatedAt", Store.now());
            }
        }
        User payee = s.users.get(post.authorUserId);
        Wallets w = payee.money;
        JsonObject wallet = find(w.wallets, w.activeWallet);
        if (wallet != null && String.valueOf(currency).equals(Store.str(wallet, "currency"))) {
            wallet.addProperty("balance", Store.integer(wallet, "balance", 0) + amount);
            JsonObject t = transaction(s, w, "TRANSFER", amount, currency, Store.str(post.json, "title"));
            t.addProperty("creditEntityId", Store.str(wallet, "id"));
            t.addProperty("debitEntityId", Store.str(payer.json, "id"));
            // The app reads the reference as the paid post's id (TransactionDaoImpl.loadPosts), showing its stored title.
            t.addProperty("cydadorReference", Store.str(post.json, "id"));
            t.addProperty("debitCydadorId", p.name());
            // The app shows a transfer with its padoq (by name) and both personas: she is the request's author in it.
            t.addProperty("debitCydadorName", p.name());
            for (Store.Persona her : p.personas.values()) {
                if (her.userId.equals(post.authorUserId)) t.addProperty("creditPersonaId", Store.str(her.json, "id"));
            }
            t.addProperty("debitPersonaId", Store.str(payer.json, "id"));
            t.addProperty("debitPersonaAlias", Store.str(payer.json, "alias"));
            t.addProperty("status", "SUCCEEDED");
            t.addProperty("message", (String) null);
        }
        s.notify(payee, "PAYMENT_RECEIVED", obj("cydadorId", p.name(), "cydadorName", p.name(), "memberName",
                Store.str(payer.json, "displayName"), "actorId", Store.str(payer.json, "id"), "amount", amount, "currency", currency));
    }

    /** The card registration page's form post (the tokenizer): checks the card and keeps it for the registration. */
    private static Reply tokenize(Store s, Call c) {
        User u = s.cardRegistrations.get(c.var("id"));
        JsonObject reg = u == null ? null : u.money.cardRegistrations.get(c.var("id"));
        if (reg == null) return Reply.error(404, "not_found", "card registration");
        Map<String, List<String>> f = c.form();
        String number = first(f, "cardNumber").replace(" ", "");
        String expiry = first(f, "cardExpirationDate");
        if (!first(f, "accessKeyRef").equals(Store.str(reg, "accessKeyRef")) || !first(f, "data").equals(Store.str(reg, "data"))) {
            return redirect(f, "errorCode=09101");
        }
        // Any four digits pass as the expiry date in this stub, so a month such as 13 or a date
        // already past gives a card, unlike a real card tokenizer, which rejects an expired card
        // or a month that does not exist.
        if (!luhn(number) || !expiry.matches("\\d{4}") || !first(f, "cardCvx").matches("\\d{3,4}")) {
            return redirect(f, "errorCode=02625");
        }
        String registrationData = s.secret();
        reg.addProperty("registrationData", registrationData);
        // Every number that does not start with 4 is labelled MASTERCARD in this stub. Under the
        // public card numbering, a number such as one starting with 37 belongs to another scheme
        // and would not be labelled Mastercard.
        reg.add("card", obj("id", s.newId("card"), "cardType", "CB_VISA_MASTERCARD", "cardProvider", number.startsWith("4") ? "VISA" : "MASTERCARD",
                "alias", number.substring(0, 6) + "XXXXXX" + number.substring(number.length() - 4), "expiryDate", expiry,
                "currency", Store.str(reg, "currency"), "validity", "VALID"));
        return redirect(f, "data=" + registrationData);
    }

    /** The card page's answer: a redirect to the page's returnURL with the result as its query, which the app reads unfollowed. */
    private static Reply redirect(Map<String, List<String>> f, String query) {
        return new Reply(303, null, null).header("Location", first(f, "returnURL") + "?" + query);
    }

    private static JsonObject account(Store s, Call c) {
        List<JsonObject> accounts = s.user(c).money.accounts;
        if (accounts.isEmpty()) throw Reply.fail(404, "not_found", "payment account");
        return accounts.get(0);
    }

    private static JsonObject activeWallet(Store s, Call c) {
        Wallets w = s.user(c).money;
        JsonObject wallet = find(w.wallets, w.activeWallet);
        if (wallet == null) throw Reply.fail(404, "not_found", "wallet");
        return wallet;
    }

    private static JsonObject transaction(Store s, Wallets w, String type, int amount, String currency, String reference) {
        JsonObject t = obj("id", s.newId("tx"), "createdTimestamp", Store.now(), "modifiedTimestamp", Store.now(), "currency", currency,
                "amount", amount, "feeCurrency", currency, "feeAmount", 0, "type", type, "description", reference, "status", "FAILED",
                "message", NOT_PAID, "cydadorReference", reference);
        w.transactions.add(t);
        return t;
    }

    private static JsonObject find(List<JsonObject> list, String id) {
        for (JsonObject o : list) if (id != null && id.equals(Store.str(o, "id"))) return o;
        return null;
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) return false;
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int d = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }

    private static String first(Map<String, List<String>> f, String key) {
        List<String> v = f.get(key);
        return v == null || v.isEmpty() ? "" : v.get(0);
    }
}
