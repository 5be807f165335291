/*
 * Finds which Carrier the SIM belongs to. On Android P and above it compares the SIM carrier id
 * with each Carrier's code. Earlier versions compare the SIM operator name with its label. The
 * first match is returned, or UNDEFINED if none matches.
 */
package app.common2

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import app.content.model.Carrier

open class SimCarrierProvider(context: Context) : ItemProvider {
    private val telephonyManager =
        context.getSystemService(TelephonyManager::class.java)!!

    override fun getItem(): Carrier {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            Carrier.values().firstOrNull {
                it.code == telephonyManager.simCarrierId
            } ?: Carrier.UNDEFINED
        } else {
            Carrier.values().firstOrNull {
                it.label == telephonyManager.simOperatorName
            } ?: Carrier.UNDEFINED
        }
    }
}
