package app.billing

import api.ConfigApi
import app.status2.Quadruple
import cx.g_2

class StatusSource(val source: ConfigApi) {

  fun statusFlow(): g_2<Quadruple> {
    // Returns the config stream as given, with no mapping or filtering.
    return source.getConfigs()
  }
}
