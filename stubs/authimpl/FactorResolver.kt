// Stand-ins for the Firebase Auth second-factor session and resolver (sign-in is not rebuilt:
// they only carry what a second-factor failure names).
package authimpl

class FactorSession {
    @JvmField var factors: MutableList<authmodel.SecondFactorInfo> = ArrayList()
    @JvmField var sessionId: String? = null
}

class FactorResolver(val factors: List<authmodel.SecondFactorInfo>, val session: FactorSession, val appName: String,
                     val info: authmodel.FactorResolverInfo?, val user: UserImpl?)
