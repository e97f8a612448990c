package args

/**
 * The email and phone that the last verification code was sent to. Every instance reads and writes
 * the same pair, kept for the app's process, so the screen finds what the code request stored.
 */
class VerificationArgs {
    var email: String?
        get() = Sent.email
        set(value) {
            Sent.email = value
        }

    var phone: String?
        get() = Sent.phone
        set(value) {
            Sent.phone = value
        }

    private object Sent {
        var email: String? = null
        var phone: String? = null
    }
}
