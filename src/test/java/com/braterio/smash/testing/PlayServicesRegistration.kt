package com.braterio.smash.testing

/*
 * Plays Play services' part in Firebase Messaging's token request. FirebaseMessaging.getToken asks
 * Play services for a registration token through its Cloud Messaging Rpc: with Play services at
 * 12000000 or later, the Rpc binds the service of com.google.android.gms for the action
 * com.google.android.c2dm.intent.REGISTER and sends it a Message (what 1, arg1 the request id,
 * replyTo its Messenger, data {"pkg", "oneWay", "data": the request: sender, subtype, scope,
 * appid (the Firebase installation id), ...}). install() puts a Messenger there, through
 * Robolectric's bindService, that answers as Play services does: a Message with the same arg1
 * and data {"data": {"registration_id": token}}, a token of its own for that app, installation
 * and sender, kept in issued.
 */

import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ServiceInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.Messenger
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.util.Base64

object PlayServicesRegistration {

    private const val ACTION_REGISTER = "com.google.android.c2dm.intent.REGISTER"
    private val component = ComponentName("com.google.android.gms", "com.google.android.gms.gcm.RegistrationService")

    /** The tokens handed out in this test process, oldest first. */
    val issued = ArrayList<String>()

    fun install() {
        val app = Harness.app
        val packages = shadowOf(app.packageManager)
        packages.addOrUpdateService(ServiceInfo().apply {
            packageName = component.packageName
            name = component.className
            applicationInfo = app.packageManager.getPackageInfo(component.packageName, 0).applicationInfo
            exported = true
        })
        packages.addIntentFilterForService(component, IntentFilter(ACTION_REGISTER))
        val service = Messenger(Handler(Looper.getMainLooper()) { answer(it); true })
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            Intent(ACTION_REGISTER).setPackage(component.packageName), component, service.binder)
    }

    private fun answer(request: Message) {
        val reply = Message.obtain().apply { arg1 = request.arg1 }
        val data = request.data.getBundle("data")
        if (request.what != 1 || data == null) {
            reply.data = Bundle().apply { putBoolean("unsupported", true) }
        } else {
            val token = token(request.data.getString("pkg"), data.getString("appid"), data.getString("sender"))
            issued.add(token)
            reply.data = Bundle().apply { putBundle("data", Bundle().apply { putString("registration_id", token) }) }
        }
        request.replyTo.send(reply)
    }

    /** The same app, installation and sender get the same token. */
    private fun token(pkg: String?, installation: String?, sender: String?): String {
        val digest = MessageDigest.getInstance("SHA-256").digest("$pkg|$installation|$sender".toByteArray())
        return "$installation:" + Base64.getUrlEncoder().withoutPadding().encodeToString(digest)
    }
}
