/*
 * Each entry joins the smash.web.url system property, or the default base when unset, to an FAQ
 * article path.
 */
package app.common2

enum class FaqArticleUrl(val url: String) {
    EN(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900007226003"),
    JA(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900003799426")
}
