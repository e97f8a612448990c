/*
 * Pairs each incoming list, unchanged, with the UserProfile given at construction.
 */
package app.deeplinks

import app.model14.UserProfile

class ConfigCombiner<T, R>(val profile: UserProfile) :
    ix.h_2<List<T>, Pair<List<T>, UserProfile>> {
    override fun apply(o: List<T>): Pair<List<T>, UserProfile> {
        return Pair<List<T>, UserProfile>(o, this.profile)
    }

}
