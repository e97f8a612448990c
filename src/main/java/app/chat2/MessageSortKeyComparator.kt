/*
 * Orders posts by creation time, oldest first, with null times first.
 */
package app.chat2

import post.Post

class MessageSortKeyComparator : Comparator<Post> {

    override fun compare(m1: Post, m2: Post): Int {
        return compareValues(m1.createdAt, m2.createdAt)
    }
}
