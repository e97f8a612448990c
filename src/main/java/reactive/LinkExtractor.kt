/*
 * Maps a membership response to its isMember flag.
 */
package reactive

import app.membership2.Membership

internal object LinkExtractor : ix.h_2<Membership, Boolean> {

  override fun apply(response: Membership): Boolean = with(response) {
    isMember
  }
}
