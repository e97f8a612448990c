/*
 * Post feed choices, either timeline or trending.
 */
package app.posts2

enum class PostFeedType {
    TIMELINE, TRENDING;
}
