// Stand-in for the Branch error: b the code, c the message (also io.branch.referral.BranchError).
package io.branch.referral

class BranchError(@JvmField val b: Int, @JvmField val c: String) {
    override fun toString() = "BranchError($b): $c"
}
