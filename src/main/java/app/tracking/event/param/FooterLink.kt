/*
 * Footer link labels sent as screen_name values, written as Japanese display text.
 */
package app.tracking.event.param

enum class FooterLink(override val value: String) : ParamValue {
    APPLE_LOGIN("Appleログイン"),
    TERMS("利用規約"),
    PRIVACY("プライバシーポリシー"),
    ASCT("特定商取引法"),
    FAQ("よくある質問");
}
