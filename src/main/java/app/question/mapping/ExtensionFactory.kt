/*
 * Builds a SelectExtension over the given adapter and reports SelectExtension as the class it
 * produces.
 */
package app.question.mapping

class ExtensionFactory: ee.a_2 {
    @Suppress("UNCHECKED_CAST")
    override fun b(fastAdapter: zd.b_2<*>): zd.d_2<*> = SelectExtension(fastAdapter as zd.b_2<zd.k_2<*>>)
    override fun a(): Class<SelectExtension<*>> = SelectExtension::class.java
}
