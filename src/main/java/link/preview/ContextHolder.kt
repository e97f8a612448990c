/*
 * Wraps an Android Context in one read-only property.
 */
package link.preview

import android.content.Context

class ContextHolder(
    val context: Context
)
