package linking

/** ScanHelper under the name the splash builds the deep-link dependencies with. */
typealias LinkParser = app.ui2.ScanHelper
