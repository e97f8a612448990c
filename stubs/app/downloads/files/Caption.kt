// Fetch2's Extras under the readable name a download request's middleware has (Fetch2 is not served
// here): a download's extra values, kept as the map that the stand-in download (rv.a_2.extras) holds.
package app.downloads.files

typealias Caption = Map<String, String>
