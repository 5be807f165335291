/*
 * Enumerates live states, each carrying an integer code: STANDBY or STREAMING.
 */
package app.content.model

enum class LiveStatus2(val code: Int) {
    STANDBY(10),
    STREAMING(20),

    ;

    companion object
}
