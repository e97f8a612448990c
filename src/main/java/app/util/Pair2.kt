package app.util

/** Kotlin's Pair under the name the questionnaire flow uses; the fragment replaces it with Pair(...). */
typealias Pair2<A, B> = Pair<A, B>
