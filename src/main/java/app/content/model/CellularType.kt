/*
 * Lists the cellular network generations from 2G up to 5G.
 */
package app.content.model

enum class CellularType {
    CELLULAR_2G,
    CELLULAR_3G,
    CELLULAR_4G,
    CELLULAR_5G;

    companion object
}
