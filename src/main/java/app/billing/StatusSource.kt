package app.billing

import api.ConfigApi
import app.status2.Quadruple
import cx.g_2

class StatusSource(val source: ConfigApi) {
  /** The padoq tile menu's form: the variant it passes is not read. */
  constructor(source: ConfigApi, @Suppress("UNUSED_PARAMETER") variant: Int) : this(source)


  fun statusFlow(): g_2<Quadruple> {
    // Returns the config stream as given, with no mapping or filtering.
    return source.getConfigs()
  }

  /** statusFlow, as the post details' payment state sync runs it (statusUseCase). */
  fun execute(): g_2<Quadruple> = statusFlow()
}
