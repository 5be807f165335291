package com.braterio.smash.testing

/*
 * Plays the WebView's part, which Robolectric leaves out (its WebView loads nothing and calls no
 * client): fetches from the stand-in backend the page the app asked the WebView for, keeps the
 * WebView's history as a WebView does, and hands the app's WebViewClient the calls a WebView makes
 * while it loads a page (onPageStarted, onReceivedHttpError, onPageFinished) and when the user taps
 * a link (shouldOverrideUrlLoading). JavaScript is not run.
 *
 *   Harness.click("Terms of service")          // the app calls webView.loadUrl(url, headers)
 *   val page = WebViewHost.load()              // the page arrives: fetched, in history, client told
 *   WebViewHost.tapLink("Help article 1")      // a link of the page, as the user taps it
 *   back()                                     // the app's back handler calls webView.goBack()
 *   WebViewHost.show()                         // the WebView shows the history entry now current
 */

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.Shadows.shadowOf

object WebViewHost {

    /** A page as the WebView got it. */
    class Page(val url: String, val code: Int, val html: String) {
        /** The page's <title>. */
        val title: String get() = Regex("<title>(.*?)</title>").find(html)?.groupValues?.get(1).orEmpty()

        /** The link whose text is text, resolved against the page's URL. */
        fun link(text: String): String {
            val href = Regex("<a href=\"([^\"]*)\">([^<]*)</a>").findAll(html).firstOrNull { it.groupValues[2] == text }
                ?.groupValues?.get(1) ?: throw AssertionError("No link \"$text\" on $url: $html")
            return java.net.URI(url).resolve(href).toString()
        }
    }

    private val client = OkHttpClient()

    /** The page each WebView shows now. */
    private val shown = java.util.WeakHashMap<WebView, Page>()

    /** The WebView on screen. */
    fun webView(): WebView = Harness.roots().flatMap { all(it) }.filterIsInstance<WebView>().firstOrNull { it.isShown }
        ?: throw AssertionError("No WebView on ${Harness.current.javaClass.simpleName}: ${Harness.texts()}")

    /** The page view shows now. */
    fun page(view: WebView = webView()): Page = shown[view] ?: throw AssertionError("$view has shown no page")

    /**
     * The page the app last asked view to load (loadUrl) arrives: fetched with the app's headers,
     * added to the history (what was ahead of it is dropped), and the client told.
     */
    fun load(view: WebView = webView()): Page {
        val url = shadowOf(view).lastLoadedUrl ?: throw AssertionError("The app loaded nothing in $view")
        val page = fetch(view, url, shadowOf(view).lastAdditionalHttpHeaders.orEmpty())
        shadowOf(view).pushEntryToHistory(url)
        return finish(view, page)
    }

    /** view shows its current history entry again (after goBack or reload): fetched, client told. */
    fun show(view: WebView = webView()): Page = finish(view, fetch(view, view.url!!, emptyMap()))

    /**
     * The user taps the link whose text is text on the page shown: the app's client may take the
     * navigation over (it then loads the URL itself); otherwise the WebView loads it. Either way the
     * new page arrives.
     */
    fun tapLink(text: String, view: WebView = webView()): Page {
        val url = page(view).link(text)
        val request = request(url)
        val client = shadowOf(view).webViewClient
        if (client == null || !client.shouldOverrideUrlLoading(view, request)) view.loadUrl(url)
        Harness.idle(0)
        return load(view)
    }

    private fun fetch(view: WebView, url: String, headers: Map<String, String>): Page {
        shadowOf(view).webViewClient?.onPageStarted(view, url, null)
        val request = Request.Builder().url(url).apply { headers.forEach { (k, v) -> header(k, v) } }.build()
        return client.newCall(request).execute().use { Page(url, it.code, it.body!!.string()) }
    }

    private fun finish(view: WebView, page: Page): Page {
        val webViewClient = shadowOf(view).webViewClient
        if (page.code >= 400) {
            webViewClient?.onReceivedHttpError(view, request(page.url),
                WebResourceResponse("text/html", "utf-8", page.code, "Error", emptyMap(), page.html.byteInputStream()))
        }
        shown[view] = page
        webViewClient?.onPageFinished(view, page.url)
        Harness.idle(0)
        return page
    }

    private fun request(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    private fun all(view: View): List<View> =
        if (view is ViewGroup) listOf(view) + (0 until view.childCount).flatMap { all(view.getChildAt(it)) }
        else listOf(view)
}
