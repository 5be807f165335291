/*
 * Scheduled, streaming and finished live states, each tied to a numeric code.
 */
package app.content.model

enum class LiveStatus(val code: Int) {
    SCHEDULED(10),
    STREAMING(20),
    FINISH(30),
    ;

    companion object
}
