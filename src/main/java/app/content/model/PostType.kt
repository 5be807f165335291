/*
 * Kinds of live comment post, each tied to a fixed integer code.
 */
package app.content.model

enum class PostType(val code: Int) {
    COMMENT(0),
    JOIN_COMMENT(10),
    FIRST_COMMENT(20);

    companion object
}
