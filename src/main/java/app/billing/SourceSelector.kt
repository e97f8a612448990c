package app.billing

import api.ConfigApi
import cx.v_2

/**
 * Picks the config call by [type]: type 1 uses getConfig, any other type getConfigMap.
 */
internal class SourceSelector(val repository: ConfigApi, val type: Int) {

  fun resolve(): v_2<*> {
    when (type) {
      // Only exactly 1 selects getConfig; 0, 2 or negatives use getConfigMap.
      1 -> return repository.getConfig()
      else -> return repository.getConfigMap()
    }
  }
}
