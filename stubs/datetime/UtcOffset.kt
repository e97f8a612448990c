package datetime

// threetenbp's ZoneOffset under a readable name: the same class as m00.n_2.
typealias UtcOffset = m00.n_2
