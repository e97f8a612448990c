// Stand-in for the Firebase Auth second-factor types (sign-in is not rebuilt: no second factor is ever asked for).
package authmodel

abstract class FactorInfo

abstract class SecondFactorInfo : FactorInfo()

class FactorResolverInfo
