/*
 * Sealed marker type whose implementations must sit in this package and module.
 */
package app.content.model

sealed interface Content2
