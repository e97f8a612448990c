/*
 * Singleton h_2 implementation that turns any CharSequence into its String form through toString.
 */
package app.tags

import ix.h_2

object CharSequenceToStringMapper: h_2<CharSequence, String> {

  override fun apply(t: CharSequence): String = t.toString()

}
