package app.launch

/**
 * What LaunchMapper needs to know of a cursor: a Detailed one opens a post (its three parts) above
 * the cydador, a Summary one opens the cydador as a non-member.
 */
interface LaunchTarget {

    interface Detailed : LaunchTarget {
        val first: String?
        val second: String?
        val third: String?
    }

    interface Summary : LaunchTarget
}
