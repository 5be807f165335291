/*
 * Not started, started and finished progress states, each with a numeric code.
 */
package app.content.model

enum class ProgressStatus(val code: Int) {
    NOT_STARTED(10),
    STARTED(20),
    FINISHED(30),
    ;

    companion object
}
