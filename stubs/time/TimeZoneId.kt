package time

// threetenbp's ZoneId under a readable name: the same class as m00.m_2.
typealias TimeZoneId = m00.m_2
