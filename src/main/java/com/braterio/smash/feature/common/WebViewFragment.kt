/*
 * Hosts an in-app WebView that opens the navigation argument URL with an Accept-Language header,
 * logs a footer-link analytics event for known URLs, and finishes an Apple sign-in flow. When the
 * page reaches finishUrl, the client reads the smash_session cookie, arms HtmlViewerBridge and
 * injects a script that hands the first pre element's HTML to getResponse, which parses it and
 * reports to the activity as a LoginListener. HTTP errors on Apple auth URLs store a pendingError,
 * wait for the page to load fully, then ask the page for its error JSON through getErrorResponse.
 * Each pending flag must be set before its script runs, because the bridge ignores calls that were
 * not armed.
 */
package com.braterio.smash.feature.common

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.HttpAuthHandler
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import app.analytics.sendEvent
import app.common2.FaqArticleUrl
import app.common2.HelpArticleUrl
import app.common2.HelpCategoryUrl
import app.common2.WebViewFragmentArgs
import app.common2.WebViewRefreshListener
import app.content.model.ErrorResult
import com.braterio.smash.extension.autoClearedBinding
import app.ui.callbacks.hasErrorType
import app.ui.callbacks.toErrorResult
import app.login.LoginListener
import app.tracking.event.param.EventName
import app.tracking.event.param.EventParams
import app.tracking.event.param.FooterLink
import app.util.LocaleHelper
import com.braterio.smash.R
import com.braterio.smash.data.api.response.Error
import com.braterio.smash.data.api.response.LoginResultResponse
import app.databinding.FragmentWebViewBinding
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.IOException
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber
import kotlin.reflect.KProperty

/**
 * アプリ内ブラウザを表すフラグメント
 */
class WebViewFragment : Fragment(R.layout.fragment_web_view) {

    /**
     * The array holds viewModel first and binding second.
     */
    companion object {
        /**
         * The delegated properties, read by WebViewRefreshListener.
         */
        @JvmField
        val delegatedProperties: Array<KProperty<Any>> = arrayOf(
            WebViewFragment::viewModel,
            WebViewFragment::binding
        )
    }

    /**
     * Holds the navigation arguments; url is loaded first and finishUrl marks the page whose
     * cookie and pre text end the login.
     */
    private val viewModel by navArgs<WebViewFragmentArgs>()
    val binding by autoClearedBinding<FragmentWebViewBinding>()

    /**
     * One bridge instance is both the JavaScript interface and the object the client arms, so
     * flags set in onPageFinished are the ones getResponse reads; requireActivity means first
     * access must happen while attached.
     */
    private val bridgeLazy = lazy { HtmlViewerBridge(requireActivity()) }

    /**
     * Starts disabled so back presses reach the activity; onPageFinished enables it only while the
     * WebView has history to go back to.
     */
    private val backPressCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            binding.webView.goBack()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // This is a static switch, so it affects every WebView in the process.
        WebView.setWebContentsDebuggingEnabled(false)

        // Passing the fragment as lifecycle owner removes the callback when the fragment is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        // Disabled first so a back press cannot reach the destroyed view; the cookie wipe is
        // process-wide and also drops smash_session.
        backPressCallback.isEnabled = false
        CookieManager.getInstance().removeAllCookies(null)
        super.onDestroyView()
    }

    override fun onPause() {
        binding.webView.onPause()
        // pauseTimers is global to all WebViews; onResume undoes these two calls in reverse order.
        binding.webView.pauseTimers()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.resumeTimers()
        binding.webView.onResume()
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The finishUrl branch skips super and leaves the progress indicator alone, because the
        // page is read rather than shown.
        val webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                if (url != null && viewModel.finishUrl != null && url == viewModel.finishUrl) {
                    val cookie = CookieManager.getInstance().getCookie(url).orEmpty()
                    // Example: the cookie "a=1; smash_session=abc" splits into "a=1" and "
                    // smash_session=abc", and trimming and removing the prefix gives "abc".
                    for (token in cookie.split(";")) {
                        val trimmed = token.trim()
                        if (trimmed.startsWith("smash_session=")) {
                            val smashSession = trimmed.removePrefix("smash_session=")
                            if (smashSession.isNotBlank()) {
                                bridgeLazy.value.smashSession = smashSession
                                // Set before the script runs, since getResponse returns early
                                // unless this flag is true.
                                bridgeLazy.value.responsePending = true
                                view?.loadUrl("javascript:window.HtmlViewer.getResponse(document.getElementsByTagName('pre')[0].innerHTML);")
                                // Returning here skips the Absent error below, which is reported
                                // only when no non-blank smash_session was found.
                                return
                            }
                        }
                    }
                    (requireActivity() as? LoginListener)?.onError(ErrorResult.Absent)
                } else {
                    super.onPageFinished(view, url)
                    if (this@WebViewFragment.view != null) {
                        binding.loadingProgress.hide()
                    }
                    // Recomputed after each ordinary page, so the callback follows the WebView's
                    // own history.
                    backPressCallback.isEnabled = view?.canGoBack() ?: false
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                if (this@WebViewFragment.view != null) {
                    binding.loadingProgress.show()
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Only main-frame failures on the two Apple auth URLs are reported; about:blank
                // replaces the error page before the report.
                if (request?.isForMainFrame == true) {
                    val url = request.url.toString()
                    if (isAppleAuthUrl(url)) {
                        view?.loadUrl("about:blank")
                        // lifecycleScope cancels the 500 ms delay if the fragment is destroyed, so
                        // requireActivity is not reached after that.
                        lifecycleScope.launch {
                            delay(500)
                            (requireActivity() as? LoginListener)?.onError(
                                when (error?.errorCode) {
                                    // Connection-level codes map to Empty; any other code, e.g.
                                    // ERROR_UNKNOWN (-1), becomes ApiError.Disabled carrying that
                                    // code.
                                    WebViewClient.ERROR_BAD_URL, // -12
                                    WebViewClient.ERROR_CONNECT, // -6
                                    WebViewClient.ERROR_FAILED_SSL_HANDSHAKE, // -11
                                    WebViewClient.ERROR_HOST_LOOKUP, // -2
                                    WebViewClient.ERROR_TIMEOUT, // -8
                                    -> ErrorResult.Empty

                                    else -> ErrorResult.ApiError.Disabled(error?.errorCode, null)
                                }
                            )
                        }
                    }
                }
            }

            override fun onReceivedHttpAuthRequest(view: WebView?, handler: HttpAuthHandler?, host: String?, realm: String?) {
                // Every HTTP auth challenge is answered with an empty user name and password;
                // super runs only when no handler was given.
                handler?.proceed("", "") ?: super.onReceivedHttpAuthRequest(view, handler, host, realm)
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Unlike onReceivedError, this also fires for sub-resource requests, but only
                // Apple auth URLs are handled.
                val url = request?.url?.toString() ?: return
                if (isAppleAuthUrl(url)) {
                    if (view != null) {
                        bridgeLazy.value.pendingError = errorResponse.toErrorResult()
                        lifecycleScope.launch {
                            // Polls every 10 ms on the main thread until loading reaches 100, so
                            // the pre element exists before the script reads it.
                            while (view.progress != 100) {
                                delay(10)
                            }

                            // Armed right before injection so getErrorResponse accepts exactly
                            // this call.
                            bridgeLazy.value.errorResponsePending = true
                            view.loadUrl("javascript:window.HtmlViewer.getErrorResponse(document.getElementsByTagName('pre')[0].innerHTML);")
                        }
                    } else {
                        (requireActivity() as? LoginListener)?.onError(errorResponse.toErrorResult())
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                request?.url?.let {
                    // While attached, every navigation is loaded by this WebView itself and
                    // consumed with true; when detached, false lets the WebView proceed on its
                    // own.
                    if (context != null) {
                        view?.loadUrl(it.toString())
                        return true
                    }
                }
                return false
            }
        }

        with(binding.webView) {
            this.webViewClient = webViewClient
            settings.cacheMode = WebSettings.LOAD_DEFAULT
            // JavaScript must stay on for the injected calls and the bridge to work.
            settings.javaScriptEnabled = true
            // The name must match the window.HtmlViewer used in the injected scripts.
            addJavascriptInterface(bridgeLazy.value, "HtmlViewer")
        }

        binding.refreshLayout.setOnRefreshListener(WebViewRefreshListener(this))

        // All four bases read the same system property and differ only in their default. Example:
        // with the property unset, the media-site default plus "terms" maps to TERMS, and any help
        // or FAQ URL maps to FAQ.
        val linkParamValue = when (viewModel.url) {
            System.getProperty("smash.web.url", "https://api.video-app.example/") + "v1/apple/login" -> FooterLink.APPLE_LOGIN
            System.getProperty("smash.web.url", "https://media-site.example/") + "asct" -> FooterLink.ASCT
            System.getProperty("smash.web.url", "https://media-site.example/") + "privacy" -> FooterLink.PRIVACY
            System.getProperty("smash.web.url", "https://media-site.example/") + "terms" -> FooterLink.TERMS
            else -> when (viewModel.url) {
                in HelpCategoryUrl.values().map { it.url } -> FooterLink.FAQ
                in HelpArticleUrl.values().map { it.url } -> FooterLink.FAQ
                in FaqArticleUrl.values().map { it.url } -> FooterLink.FAQ
                else -> null
            }
        }
        // URLs that match nothing give null, and no event is sent.
        linkParamValue?.let {
            sendEvent(
                EventName.WEB_VIEW,
                EventParams.SCREEN_NAME_VALUE,
                it,
            )
        }

        // The header goes only with this first load; later navigations through
        // shouldOverrideUrlLoading load without it.
        val navigateHeaders = mapOf("Accept-Language" to LocaleHelper.localeLanguageTags())
        binding.webView.loadUrl(viewModel.url, navigateHeaders)
    }

    /**
     * requireContext throws while detached, so callers must run while attached; only the exact
     * login or callback URL on the api default base returns true.
     */
    private fun isAppleAuthUrl(url: String): Boolean {
        // フラグメントがアタッチされていることを前提とする
        requireContext()
        return when (url) {
            System.getProperty("smash.web.url", "https://api.video-app.example/") + "v1/apple/login", System.getProperty("smash.web.url", "https://api.video-app.example/") + "v1/apple/callback" -> true
            else -> false
        }
    }

    /**
     * js 側からレスポンスをもらうためにオブジェクトをバインドするためのクラス
     */
    class HtmlViewerBridge(private val activity: FragmentActivity) {
        /**
         * Written by onPageFinished before the response script runs.
         */
        var smashSession = ""
        /**
         * Filled from the HTTP error response; getErrorResponse reports it when the page JSON
         * carries no UnsupportedRegion error.
         */
        var pendingError: ErrorResult? = null

        /**
         * JavascriptInterface methods run on a WebView thread while the main thread writes these
         * flags, so they are volatile.
         */
        @Volatile
        var responsePending = false

        @Volatile
        var errorResponsePending = false

        /**
         * ページに表示されたログイン結果の JSON 文字列を受け取る
         */
        @JavascriptInterface
        fun getResponse(json: String?) {
            // Calls that onPageFinished did not arm are dropped; clearing the flag makes each
            // arming good for a single call.
            if (!responsePending) {
                return
            }
            responsePending = false
            when {
                smashSession.isBlank() -> {
                    Timber.e("Smash cookie is empty")
                    (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                }

                json == null -> {
                    Timber.e("Couldn't get json from HTML")
                    (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                }

                else -> {
                    // Malformed JSON and type mismatches both end as null here and are reported as
                    // a LoginError below.
                    val responseJson = try {
                        Moshi.Builder()
                            .build()
                            .adapter(LoginResultResponse::class.java)
                            .fromJson(json)
                    } catch (e: IOException) {
                        null
                    } catch (e: JsonDataException) {
                        null
                    }
                    Timber.d("$responseJson")

                    // Success passes the cookie value and isNewlyRegistered from the parsed
                    // response.
                    if (responseJson != null) {
                        (activity as? LoginListener)?.onLoginFinished(smashSession, responseJson.isNewlyRegistered)
                    } else {
                        Timber.e("Couldn't parse from json")
                        (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                    }
                }
            }
        }

        @JavascriptInterface
        fun getErrorResponse(json: String?) {
            // Same one-shot guard as getResponse, armed by onReceivedHttpError.
            if (!errorResponsePending) {
                return
            }
            errorResponsePending = false
            when {
                json == null -> {
                    Timber.e("Couldn't get json from HTML")
                    (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                }

                else -> {
                    val responseJson = try {
                        Moshi.Builder()
                            .build()
                            .adapter(Error::class.java)
                            .fromJson(json)
                    } catch (e: IOException) {
                        null
                    } catch (e: JsonDataException) {
                        null
                    }
                    Timber.d("$responseJson")

                    // The order sets priority: unparseable JSON gives LoginError, an
                    // UnsupportedRegion error type wins over pendingError, then pendingError, then
                    // LoginError.
                    when {
                        responseJson == null -> {
                            Timber.e("Couldn't parse from json")
                            (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                        }

                        responseJson.hasErrorType("UnsupportedRegion") -> {
                            (activity as? LoginListener)?.onError(ErrorResult.UnsupportedRegionError())
                        }

                        pendingError != null -> {
                            (activity as? LoginListener)?.onError(pendingError!!)
                        }

                        else -> {
                            (activity as? LoginListener)?.onError(ErrorResult.LoginError())
                        }
                    }
                }
            }
        }
    }
}
