/*
 * Bundles a list of preview records with a list of content items.
 */
package app.content.model

data class HomeContent(
    val previewContents: List<Record>,
    val contents: List<Content2>,
)
