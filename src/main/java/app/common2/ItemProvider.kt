/*
 * Contract for an object that can hand out one Carrier item.
 */
package app.common2

import app.content.model.Carrier

interface ItemProvider {

    fun getItem():Carrier
}
