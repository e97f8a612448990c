// Stands in for AppCompat's AppCompatActivity under its shrunken name: the same class to callers.
package f

import androidx.appcompat.app.AppCompatActivity

open class h_2 : AppCompatActivity()
