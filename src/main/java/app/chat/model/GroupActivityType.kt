/*
 * Kinds of group activity, each carrying its own name as its string value.
 */
package app.chat.model

enum class GroupActivityType(val value: String) {
    ADD_MEMBER("ADD_MEMBER"), CREATE_GROUP("CREATE_GROUP"), DELETED("DELETED"), LEAVE("LEAVE");
}
