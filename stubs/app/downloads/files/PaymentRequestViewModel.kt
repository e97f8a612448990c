// Fetch2's OutputResourceWrapper under the name app.downloads.files' storage gives it (Fetch2 is not
// served here): a download's target, open for writing; close releases it.
package app.downloads.files

import java.io.Closeable

class PaymentRequestViewModel(private val output: Closeable) : Closeable by output
