package app.billing

import app.status2.ProviderRecord

/**
 * Keeps only the records whose code equals [code].
 */
internal class InvoiceFilter(val code: String?) : ix.h_2<List<ProviderRecord>, List<ProviderRecord>> {

  /**
   * A null code keeps only records whose sixth is null; order is preserved.
   */
  override fun apply(records: List<ProviderRecord>) =
      records.filter { it.sixth == code }
}
