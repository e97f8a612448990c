package app.ui2

/**
 * A helper whose job is picked by the tag it is built with (the splash builds the deep-link
 * helper with tag 12 and hands it to DeepLinkDependencies).
 */
class ScanHelper(val tag: Int)
