/*
 * Declares a single operation, clear, whose result is a cx.a_2.
 */
package api

interface Clearable {
    fun clear(): cx.a_2
}
