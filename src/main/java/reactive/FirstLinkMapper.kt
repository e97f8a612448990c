/*
 * Picks the first redirection link and rejects an empty list.
 */
package reactive

import com.cydador.android.domain.usecase.NoRedirectionLinks

internal object FirstLinkMapper : ix.h_2<Any, Any?> {

  override fun apply(links: Any?): Any? = with(links as List<String>) {
    if (this.isEmpty()) {
      // An empty list throws NoRedirectionLinks instead of yielding null.
      throw NoRedirectionLinks()
    } else {
      firstOrNull()
    }
  }
}
