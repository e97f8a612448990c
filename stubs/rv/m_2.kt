// Fetch2's NetworkType under its shrunken name (Fetch2 is not served here): the networks a download
// may run on; GLOBAL_OFF leaves it to each request.
package rv

enum class m_2 { GLOBAL_OFF, ALL }
