// Stand-in for the open-measurement ad-session configuration (ads are not rebuilt).
package s4

class m_2(val impressionOwner: id.b_2, val mediaEventsOwner: id.b_2, val isolateVerificationScripts: Boolean)
