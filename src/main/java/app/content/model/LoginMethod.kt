/*
 * Lists supported sign-in methods, each built with a display label.
 */
package app.content.model

enum class LoginMethod(label: String) {
    UNKNOWN("Unknown"),
    GOOGLE_WITH_FIREBASE("Google with Firebase"),
    APPLE("Apple");
}
