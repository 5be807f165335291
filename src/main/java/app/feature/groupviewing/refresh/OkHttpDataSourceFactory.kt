package app.feature.groupviewing.refresh

/**
 * The live stream's data sources: HTTP requests that carry the live's cookie.
 */
typealias OkHttpDataSourceFactory = CookieDataSourceFactory2
