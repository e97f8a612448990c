/*
 * Thumbnail target made of a file plus a width and height, equal when all three match.
 */
package app.model14

import java.io.File

class ThumbnailSpec (val file: File?, val width: Int, val height: Int) {

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is ThumbnailSpec) return false
        // File equality compares pathnames, not file contents.
        return file == o.file && width == o.width && height == o.height
    }

    override fun hashCode():  Int{
        // file null, width 100 and height 50 give 31*100+50 = 3150.
        var result: Int = if (file != null) file.hashCode() else 0
        result = 31 * result + width
        result = 31 * result + height
        return result
    }

    override fun toString(): String {
        return "\u2588\u2588"
    }

}
