/*
 * Holds four integer padding values, one for each side of a view.
 */
package app.ui4

class Padding(val left: Int, val top: Int, val right: Int, val bottom: Int)
