/*
 * Application entry point that owns the dependency graph, Coil's image loader and start-up work.
 * The graph is built once, on first use, and the same instance serves as ComponentProvider's graph
 * and as Dagger's application injector. onCreate lets DaggerApplication inject first. It then sets
 * up EmojiCompat, publishes the application context, fixes the stored pref version, starts Adjust,
 * registers an activity tracker and creates notification channels, in that order.
 */
package com.braterio.smash

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import androidx.core.provider.FontRequest
import androidx.emoji.text.EmojiCompat
import androidx.emoji.text.FontRequestEmojiCompatConfig
import app.cache.ContextProvider
import app.common.ActivityTracker
import app.common.EmojiInitListener
import app.content.model.NotificationType
import app.di.AppComponent
import app.di.AppComponent2
import app.di.ComponentGraph
import app.di.ComponentProvider
import app.di.ComponentUtils
import app.di.ModuleHolder
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.braterio.smash.pref.AppPref
import dagger.android.AndroidInjector
import dagger.android.support.DaggerApplication

open class App : dagger.android.support.DaggerApplication(), ImageLoaderFactory, ComponentProvider {

    /**
     * lazy's default lock means concurrent first calls still build one graph; the cast in
     * applicationInjector throws unless AppComponent2 is an AppComponent.
     */
    val graphLazy: Lazy<ComponentGraph> = lazy {
        AppComponent2(
            ComponentUtils(),
            ModuleHolder(),
            this
        )
    }

    /**
     * Coil calls this to build its singleton loader, so these settings apply to images loaded
     * through it.
     */
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            // Set the max size to 25% of the app's available memory.
            .availableMemoryPercentage(0.25)
            .componentRegistry {
                add(SvgDecoder(this@App))

                val k = Build.VERSION.SDK_INT
                // From API 28 the platform ImageDecoder handles animated images; older versions
                // fall back to Coil's GIF-only decoder.
                if (k >= 28) {
                    add(ImageDecoderDecoder(this@App))
                } else {
                    add(GifDecoder())
                }
            }
            .placeholder(R.drawable.image_placeholder)
            .error(R.drawable.image_load_error)
            .crossfade(100)
            .build()
    }

    override fun getComponent(): ComponentGraph =
        graphLazy.value

    /**
     * DaggerApplication injects itself through this in onCreate; the component is the same one
     * getComponent returns.
     */
    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        graphLazy.value as AppComponent

    override fun onCreate() {
        // super.onCreate injects this Application through applicationInjector before the setup
        // steps below.
        super.onCreate()

        initializeEmojiCompat()

        ContextProvider.context = applicationContext

        migrateIfNeeded()

        initAdjust()

        registerActivityLifecycleCallbacks(ActivityTracker())

        registerNotificationChannels()
    }

    private fun migrateIfNeeded() {
        // Only a negative stored version is raised to 1; any other value is left as is.
        if (AppPref.prefVersion < 0) {
            AppPref.prefVersion = 1
        }
    }

    private fun initAdjust() {
        val adjustAppToken = getString(R.string.adjust_app_token)
        // The SDK is always started in the production environment, with its own logging
        // suppressed.
        val env = AdjustConfig.ENVIRONMENT_PRODUCTION
        val config = AdjustConfig(this, adjustAppToken, env)
        config.setLogLevel(LogLevel.SUPRESS)

        Adjust.onCreate(config)
    }

    private fun initializeEmojiCompat() {
        // Register Emoji Compatibility
        val applicationContext = applicationContext
        // Specify a font request
        val fontRequest = FontRequest(
            "com.google.android.gms.fonts",
            "com.google.android.gms",
            "Noto Color Emoji Compat",
            R.array.com_google_android_gms_fonts_certs
        )

        // The font comes from the Google Play services provider, checked against the certificate
        // array; setReplaceAll makes EmojiCompat render every emoji it knows, not only ones the
        // system font lacks.
        EmojiCompat.init(
            FontRequestEmojiCompatConfig(applicationContext, fontRequest)
                .setReplaceAll(true)
                .registerInitCallback(EmojiInitListener())
        )
    }

    private fun registerNotificationChannels() {
        // Channels exist only from Android O; earlier versions skip this entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            for (type in NotificationType.values()) {
                val notificationManager = NotificationManagerCompat.from(this)
                // Maps by ordinal, so the order of the importance enum matters: ordinal 0 is high,
                // 3 is minimum, and any ordinal above 3 throws.
                val importance = when (type.importance.ordinal) {
                    0 -> NotificationManager.IMPORTANCE_HIGH
                    1 -> NotificationManager.IMPORTANCE_DEFAULT
                    2 -> NotificationManager.IMPORTANCE_LOW
                    3 -> NotificationManager.IMPORTANCE_MIN
                    else -> throw NoWhenBranchMatchedException()
                }
                val channel = NotificationChannel(type.channelId, getString(type.nameRes), importance)
                type.descriptionRes?.let { channel.description = getString(it) }
                // Creating a channel whose id already exists updates its name and description but
                // keeps its current importance.
                notificationManager.createNotificationChannel(channel)
            }
        }
    }
}
