/*
 * Content variant that carries only a text string and no items.
 */
package app.content.model

data class ContentEmpty(
    val text: String,
): Content2
