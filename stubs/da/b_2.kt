// Branch error under the shrunken name the app also uses for it.
package da

typealias b_2 = io.branch.referral.BranchError
