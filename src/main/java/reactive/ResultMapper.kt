package reactive

import forms.Record

internal class ResultMapper(
  private val enabled: Boolean
) : ix.h_2<Any, Any?> {

  /**
   * The flag comes from the constructor, not the link, which may be null.
   */
  override fun apply(link: Any?): Any? {
    return LinkResultHolder.Result(flag = enabled, link = link as Record?)
  }
}
