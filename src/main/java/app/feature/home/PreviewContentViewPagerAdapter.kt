package app.feature.home

/**
 * The preview pager's adapter under the name the home state observer uses.
 */
typealias PreviewContentViewPagerAdapter = PreviewPagerAdapter
