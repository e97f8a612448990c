// Fetch2's Error under its shrunken name (Fetch2 is not served here): why a download failed. The same
// type as its readable name app.download.TaskInfo, which app.booking2.CommonUtils maps errors to.
package rv

typealias c_2 = app.download.TaskInfo
