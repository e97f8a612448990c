/*
 * Orders posts by creation time ascending, with null times sorting first.
 */
package app.chat2

import post.Post

class MessageSortKeyTieComparator : Comparator<Post> {

    override fun compare(m1: Post, m2: Post): Int {
        return compareValues(m1.createdAt, m2.createdAt)
    }
}
