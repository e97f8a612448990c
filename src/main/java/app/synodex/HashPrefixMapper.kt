package app.synodex

/**
 * Prefixes a tag with a hash sign
 */
object HashPrefixMapper : kotlin.jvm.functions.Function1<String, String> {
    /**
     * Always prepends one hash: "news" becomes "#news", "#news" becomes "##news".
     */
    override fun invoke(input: String): String = "#$input"

}
