/*
 * Default dp sizes of 2, 3 and 20, which callers may replace.
 */
package app.ui.drawer

class Dimens {
    var small = DimenValue().apply { dp = 2 }
    var medium = DimenValue().apply { dp = 3 }
    var large = DimenValue().apply { dp = 20 }
}
