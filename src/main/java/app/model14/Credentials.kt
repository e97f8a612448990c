/*
 * Mutable holder for email, password and token, equal and hashed over all three, with null fields
 * hashing as 0.
 */
package app.model14

class Credentials(var email: String?, var password: String?,
                  var token: String?) {
    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is Credentials) return false
        return (email == o.email && password == o.password && token == o.token)
    }

    override fun hashCode():  Int{
        // The fields are var and feed the hash, so changing one while the object is a HashMap key
        // or in a HashSet leaves it unfindable.
        var result: Int = if (email != null) email.hashCode() else 0
        result = 31 * result + if (password != null) password.hashCode() else 0
        result = 31 * result + if (token != null) token.hashCode() else 0
        return result
    }

    override fun toString(): String {
        // Constant for all instances, so none of the three values is printed.
        return "\u2588\u2588"
    }
}
