// OkHttp's host pattern under a readable name: what a host string must look like to be read as an
// IP address literal (IPv6 with colons, or dotted digits).
package app.net

object HostPatterns {
    val IP_ADDRESS = Regex("([0-9a-fA-F]*:[0-9a-fA-F:.]*)|([\\d.]+)")
}
