// Fetch2's DefaultStorageResolver under its shrunken name (Fetch2 is not served here): the same type
// as its readable name app.downloads.files.LocalFileStorage, built on a context and the folder
// (tempDir) that downloads are written to.
package aw

typealias b_2 = app.downloads.files.LocalFileStorage
