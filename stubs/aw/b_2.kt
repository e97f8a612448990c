// Fetch2's DefaultStorageResolver under its shrunken name (Fetch2 is not served here): resolves
// download targets, with tempDir for incomplete files.
package aw

import android.content.Context

class b_2(val context: Context, val tempDir: String)
