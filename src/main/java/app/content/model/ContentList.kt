/*
 * Content variant grouping nested content items; spanCount is optional and defaults to null.
 */
package app.content.model

data class ContentList(
    val items: List<Content2>,
    val spanCount: Int? = null,
): Content2
