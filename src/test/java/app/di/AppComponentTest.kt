package app.di

import androidx.startup.InitializationProvider
import app.content.model.Resource
import app.content.model.UserDetail
import com.braterio.smash.pref.UserPref
import com.braterio.smash.testing.FakeAndroidKeyStore
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The application Robolectric starts is the manifest's App; the repository comes from the
 * component App builds, and its request goes to a local server named by smash.api.url.
 */
@RunWith(RobolectricTestRunner::class)
class AppComponentTest {

    private val server = MockWebServer()

    @Before
    fun startServer() {
        FakeAndroidKeyStore.install()
        // Robolectric does not start the manifest's providers; this one runs the start-up
        // initializers the manifest names (WorkManager's among them), as the app does on a device.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        server.start()
        System.setProperty("smash.api.url", server.url("/").toString())
    }

    @After
    fun stopServer() {
        System.clearProperty("smash.api.url")
        server.shutdown()
    }

    @Test
    fun aRepositoryOfTheComponentAsksTheConfiguredServerWithTheSessionCookie() {
        server.enqueue(
            MockResponse()
                .setHeader("Content-Type", "application/json")
                .setBody(
                    """{"user":{"id":7,"nickName":"Aki","signature":"hi","bio":"likes lives",""" +
                        """"avatarUrl":"http://127.0.0.1/img/aki.png","isBlocked":false}}"""
                )
        )
        UserPref.cookie = "session-of-aki"
        val component = (RuntimeEnvironment.getApplication() as ComponentProvider).getComponent()

        val result = runBlocking { component.appRemoteDataSource.getAppMessage(7L) }

        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/v1/users/7/profile", request.path)
        assertEquals("smash_session=session-of-aki", request.getHeader("Cookie"))
        assertEquals(
            Resource.Success(UserDetail(7L, "Aki", "http://127.0.0.1/img/aki.png", "hi", "likes lives", false)),
            result
        )
    }
}
