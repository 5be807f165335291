/*
 * Lists four directions; the declaration order fixes each constant's ordinal.
 */
package app.content.model

enum class Direction {
    UP, DOWN, RIGHT, LEFT
}
