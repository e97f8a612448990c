// The file picker library's file with its size, which the picker sorts by. Plain stand-in: the
// library is not served.
package models

class FileEntry(val size: Int)
