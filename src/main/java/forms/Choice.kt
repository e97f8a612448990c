/*
 * Pairs a nullable value with nullable options, and printing never reveals either field.
 */
package forms

data class Choice(val value: String?, val options: List<String>?){
    override fun toString(): String{
        return "\u2588\u2588"
    }
}
