/*
 * Three visibility levels a Questionnaire can carry, ordered as declared.
 */
package app.model14

enum class Visibility {
    PUBLIC,
    PRIVATE,
    SECRET,
}
