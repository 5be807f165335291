package com.braterio.smash.testing

/*
 * Plays a WebView's own part, which Robolectric's WebView leaves out (it loads nothing): fetches
 * the page the app asked the WebView on screen to load, keeps the answer's cookies where a WebView
 * keeps them (CookieManager), tells the app's WebViewClient what a WebView tells it (page started,
 * HTTP error, page finished, with the progress at 100 once a page is in), submits a page's form
 * as a user or the page's script does, and runs the app's own `javascript:` calls of the form
 * `window.NAME.METHOD(document.getElementsByTagName('pre')[0].innerHTML)` on its JavaScript
 * interface with the page's <pre> text. It keeps the WebView's history (the app's back goes
 * through it), shows a history entry again (show, after goBack or reload) and taps a page's links
 * (tapLink, which the app's client may take over). The rest is the app's code.
 */

import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.view.View
import android.view.ViewGroup
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers
import java.lang.reflect.Proxy

object WebViewHost {

    class Page(val url: String, val code: Int, val body: String) {
        /** The page's <title>. */
        val title: String get() = Regex("<title>(.*?)</title>").find(body)?.groupValues?.get(1).orEmpty()

        /** The link whose text is text, resolved against the page's URL. */
        fun link(text: String): String {
            val href = Regex("<a href=\"([^\"]*)\">([^<]*)</a>").findAll(body).firstOrNull { it.groupValues[2] == text }
                ?.groupValues?.get(1) ?: throw AssertionError("No link \"$text\" on $url: $body")
            return java.net.URI(url).resolve(href).toString()
        }
    }

    private val client = OkHttpClient.Builder().followRedirects(false).build()

    /** The page the WebView shows now, or null before it loaded one. */
    var page: Page? = null
        private set

    private var handled: String? = null
    private var progress = 0
    private var shown: WebView? = null

    /** The WebView on screen. */
    fun webView(): WebView = shownWebView()
        ?: throw AssertionError("No WebView on ${Harness.current.javaClass.simpleName}: ${Harness.texts()}")

    private fun shownWebView(): WebView? = Harness.roots().firstNotNullOfOrNull { find(it) }

    private fun find(view: View): WebView? = view as? WebView
        ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }

    /** Waits for the app to ask its WebView for a page, then loads that page. */
    fun load(): Page {
        Harness.waitFor {
            val view = shownWebView() ?: return@waitFor false
            if (view !== shown) {
                shown = view
                page = null
                handled = null
            }
            shadowOf(view).lastLoadedUrl.let { it != null && it != handled }
        }
        val view = webView()
        val url = shadowOf(view).lastLoadedUrl
        handled = url
        val headers = shadowOf(view).lastAdditionalHttpHeaders.orEmpty()
        shadowOf(view).pushEntryToHistory(url)
        return navigate(view, Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build())
    }

    /** The WebView shows its current history entry again (after goBack or reload). */
    fun show(): Page = webView().let { navigate(it, Request.Builder().url(it.url!!).build()) }

    /**
     * The user taps the link whose text is text on the page shown: the app's client may take the
     * navigation over (it then loads the URL itself); otherwise the WebView loads it. Either way the
     * new page arrives.
     */
    fun tapLink(text: String): Page {
        val view = webView()
        val url = page!!.link(text)
        if (shadowOf(view).webViewClient?.shouldOverrideUrlLoading(view, mainFrame(url, "GET")) != true) view.loadUrl(url)
        return load()
    }

    /**
     * Submits the page's first form with its fields, those named in values changed, as the
     * user (or the page's script) does.
     */
    fun submit(vararg values: Pair<String, String>): Page {
        val current = page!!
        val form = Regex("<form[^>]*action=\"([^\"]*)\"[^>]*>(.*?)</form>", RegexOption.DOT_MATCHES_ALL).find(current.body)!!
        val fields = LinkedHashMap<String, String>()
        Regex("<input[^>]*>").findAll(form.groupValues[2]).forEach { input ->
            val name = Regex("name=\"([^\"]*)\"").find(input.value)?.groupValues?.get(1) ?: return@forEach
            fields[name] = unescape(Regex("value=\"([^\"]*)\"").find(input.value)?.groupValues?.get(1).orEmpty())
        }
        fields.putAll(values)
        val body = FormBody.Builder().apply { fields.forEach { (k, v) -> add(k, v) } }.build()
        val action = Uri.parse(current.url).buildUpon().path(
            Uri.parse(current.url).path!!.substringBeforeLast('/') + "/" + form.groupValues[1]
        ).clearQuery().build().toString()
        return navigate(webView(), Request.Builder().url(action).post(body).build())
    }

    private fun navigate(view: WebView, request: Request): Page {
        val webViewClient = shadowOf(view).webViewClient
        val url = request.url.toString()
        playProgress(view)
        progress = 10
        webViewClient.onPageStarted(view, url, null)
        Harness.idle(0)
        val cookies = CookieManager.getInstance()
        val sent = cookies.getCookie(url)?.let { request.newBuilder().header("Cookie", it).build() } ?: request
        val page = client.newCall(sent).execute().use { response ->
            response.headers("set-cookie").forEach { cookies.setCookie(url, it) }
            Page(url, response.code, response.body!!.string()).also {
                if (it.code >= 400) {
                    webViewClient.onReceivedHttpError(view, mainFrame(url, request.method),
                        WebResourceResponse(response.header("Content-Type")?.substringBefore(';') ?: "text/html", "utf-8",
                            it.code, response.message.ifEmpty { "Error" }, emptyMap(), it.body.byteInputStream()))
                }
            }
        }
        this.page = page
        progress = 100
        webViewClient.onPageFinished(view, url)
        runScripts()
        return page
    }

    /** Runs the app's javascript: load on the page shown, when it makes one within a second. */
    fun runScripts() {
        val end = System.currentTimeMillis() + 1000
        var view: WebView?
        do {
            shownWebView()?.let { playProgress(it) }
            Harness.idle(50)
            view = shownWebView() ?: return
        } while (shadowOf(view).lastLoadedUrl == handled && System.currentTimeMillis() < end)
        val url = shadowOf(view).lastLoadedUrl ?: return
        if (url == handled || !url.startsWith("javascript:")) return
        handled = url
        val call = Regex("""javascript:window\.(\w+)\.(\w+)\(document\.getElementsByTagName\('pre'\)\[0]\.innerHTML\);?""").matchEntire(url)
            ?: throw AssertionError("A script this host doesn't run: $url")
        val bridge = shadowOf(view).getJavascriptInterface(call.groupValues[1])
        val pre = Regex("<pre>(.*?)</pre>", RegexOption.DOT_MATCHES_ALL).find(page!!.body)?.groupValues?.get(1)
        bridge.javaClass.getMethod(call.groupValues[2], String::class.java).invoke(bridge, pre)
        Harness.idle(0)
    }

    /** A WebView reports the loading progress of its page; Robolectric's answers 0. */
    private fun playProgress(view: WebView) {
        val provider: Any = ReflectionHelpers.getField(view, "mProvider")
        if (Proxy.isProxyClass(provider.javaClass) && Proxy.getInvocationHandler(provider) is ProgressHandler) return
        val type = Class.forName("android.webkit.WebViewProvider")
        ReflectionHelpers.setField(view, "mProvider",
            Proxy.newProxyInstance(type.classLoader, arrayOf(type), ProgressHandler(provider)))
    }

    private class ProgressHandler(val provider: Any) : java.lang.reflect.InvocationHandler {
        override fun invoke(proxy: Any, method: java.lang.reflect.Method, args: Array<out Any?>?): Any? =
            if (method.name == "getProgress") progress else method.invoke(provider, *(args ?: emptyArray()))
    }

    private fun mainFrame(url: String, method: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = false
        override fun getMethod() = method
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun unescape(text: String) =
        text.replace("&quot;", "\"").replace("&lt;", "<").replace("&gt;", ">").replace("&amp;", "&")
}
