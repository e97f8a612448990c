// AndroidX NotificationCompat.Style under its shrunken name, as the notification code uses it: b the
// big content title, c whether the summary text is set, j(builder) setBuilder. The styles the code
// makes (j_2, l_2) are the served styles with these members.
package a0

interface m_2 {
    var b: CharSequence?
    var c: Boolean

    fun j(builder: k_2?)
}
