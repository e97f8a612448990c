/*
 * Three invoice states an invoice can take: outstanding, paid or declined.
 */
package app.billing

enum class InvoiceStatus {
  OUTSTANDING,
  PAID,
  DECLINED
}
