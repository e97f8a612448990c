/*
 * Loads a URL from storage, with the mode choosing the call.
 */
package reactive

import api.StorageApi
import cx.v_2

class SourceSelector(
  val source: StorageApi,
  val mode: Int
) {

  @Suppress("UNCHECKED_CAST")
  fun <T> load(url: String): v_2<T> = when (mode) {
    0 -> source.listStorage(url)
    else -> source.watchStorage(url).i(source.findStorage(url))
  } as v_2<T>
}
