// The file picker library's picked file, as its lists show it. Plain stand-in: the library is not served.
package models

class FileModel(val path: String)
