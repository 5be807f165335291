/*
 * Each entry joins the smash.web.url system property, or the default base when unset, to a help
 * article path.
 */
package app.common2

enum class HelpArticleUrl(val url: String) {
    EN(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900007132023"),
    JA(System.getProperty("smash.web.url", "https://support.vendor.example/") + "hc/ja/articles/900000568086");

    companion object {
        /**
         * Returns both entries, EN then JA.
         */
        fun all() = arrayOf(EN, JA)
    }
}
