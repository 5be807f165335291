package app.content.cell

/**
 * The adapter of a nested (horizontal) content list: the same adapter as the outer list.
 */
internal typealias ContentRecyclerViewListAdapter = ContentAdapter
