/*
 * Each entry joins the smash.web.url system property, or the default base when unset, to a help
 * category path.
 */
package app.common2

enum class HelpCategoryUrl(val url: String) {
    EN(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/categories/900000386926"),
    JA(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/categories/900000046143")
}
