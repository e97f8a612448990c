// Fetch2's DownloadBlock under its shrunken name (Fetch2 is not served here): one part of a
// download. The stand-in manager (rv.d_2) fetches each file whole and reports no blocks.
package aw

interface c_2
