package com.braterio.smash.testing

/*
 * Plays the Play Store's part in billing. install() (Harness.prepareHost) puts the stand-in billing
 * service of stubs/android (com.android.vending.billing.InAppBillingService, a fresh one each
 * launch, knowing the backend seed's plans) where the billing library looks for it: the service
 * the Play Store package declares for the action com.android.vending.billing.InAppBillingService.BIND,
 * bound through Robolectric's bindService. The library's ProxyBillingActivity opens the store's
 * purchase screen from the service's buy intent; the harness keeps that intent in Harness.outside,
 * and answerPurchase() answers it as the screen does: cancelled, unless the test approved the
 * purchase first (store.approveNextPurchase).
 */

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import com.android.vending.billing.InAppBillingService
import com.braterio.smash.stubs.SmashBackend
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter
import java.io.File

object PlayStore {

    /** The store's billing service of the current launch. */
    lateinit var store: InAppBillingService
        private set

    private val component = ComponentName(InAppBillingService.PACKAGE, InAppBillingService::class.java.name)

    fun install() {
        val app = Harness.app
        val seed = System.getProperty("smash.backend.seed")?.let { File(it).readText() }
            ?: SmashBackend::class.java.getResourceAsStream("seed.json")!!.use { String(it.readAllBytes()) }
        store = InAppBillingService(app, seed)
        val packages = shadowOf(app.packageManager)
        packages.addOrUpdateService(ServiceInfo().apply {
            packageName = component.packageName
            name = component.className
            applicationInfo = app.packageManager.getPackageInfo(component.packageName, 0).applicationInfo
            exported = true
        })
        packages.addIntentFilterForService(component, IntentFilter(InAppBillingService.ACTION_BIND))
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(InAppBillingService.ACTION_BIND).setPackage(InAppBillingService.PACKAGE).setComponent(component), component, store)
    }

    /** Waits for the store's purchase screen, then answers it as the store's stand-in does. */
    fun answerPurchase() {
        Harness.waitFor(10000) { Harness.outside.any { it.action == InAppBillingService.ACTION_PURCHASE } }
        val screen = Harness.outside.first { it.action == InAppBillingService.ACTION_PURCHASE }
        Harness.outside.remove(screen)
        val proxy = Harness.current
        val data = store.purchaseScreenResult(screen)
        ReflectionHelpers.callInstanceMethod<Any>(proxy, "onActivityResult",
            ClassParameter.from(Int::class.javaPrimitiveType, shadowOf(proxy).lastIntentSenderRequest.requestCode),
            ClassParameter.from(Int::class.javaPrimitiveType, InAppBillingService.resultCode(data)),
            ClassParameter.from(Intent::class.java, data))
        Harness.idle(0)
    }
}
