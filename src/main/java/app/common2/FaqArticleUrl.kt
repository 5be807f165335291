package app.common2

/**
 * Each constant carries one fixed support address, read through url.
 */
enum class FaqArticleUrl(val url: String) {
    EN("https://support.vendor.example/hc/ja/articles/900007226003"),
    JA("https://support.vendor.example/hc/ja/articles/900003799426")
}
