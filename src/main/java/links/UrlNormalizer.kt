package links

/** The link without surrounding spaces, with https:// in front when it names no scheme. */
fun normalizeUrl(url: String?): String {
    val trimmed = url.orEmpty().trim()
    return if (trimmed.isEmpty() || trimmed.contains("://")) trimmed else "https://$trimmed"
}
