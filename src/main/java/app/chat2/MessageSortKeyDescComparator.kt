/*
 * Orders posts by creation time, newest first, because the arguments are swapped.
 */
package app.chat2

import post.Post

class MessageSortKeyDescComparator : Comparator<Post> {

    override fun compare(m1: Post, m2: Post): Int {
        return compareValues(m2.createdAt, m1.createdAt)
    }
}
