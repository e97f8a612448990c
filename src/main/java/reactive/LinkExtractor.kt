package reactive

import app.membership2.Membership

private object LinkExtractor : ix.h_2<Any, Any?> {

  /**
   * Input must be a Membership; only its isMember value is passed on.
   */
  override fun apply(response: Any?): Any? = with(response as Membership) {
    isMember
  }
}
