/*
 * Load error policy for on-demand playback. Parse errors, missing files and unexpected loader
 * errors return a fixed sentinel instead of a delay, while other errors retry after a delay that
 * grows with each attempt. Every loadable gets at least six retries.
 */
package app.feature.groupviewing.refresh

import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.Loader
import java.io.FileNotFoundException

class OnDemandLoadErrorPolicy : DefaultLoadErrorHandlingPolicy() {

    /**
     * Other errors wait (errorCount - 1) * 1000 ms, capped at 5000. For example, errorCount = 1 gives
     * 0, errorCount = 3 gives 2000, and errorCount = 7 or more gives 5000.
     */
    override fun getRetryDelayMsFor(loadErrorInfo: LoadErrorHandlingPolicy.LoadErrorInfo): Long {
        return if (loadErrorInfo.exception is ParserException ||
            loadErrorInfo.exception is FileNotFoundException ||
            loadErrorInfo.exception is Loader.UnexpectedLoaderException
        ) {
            -9223372036854775807L
        } else {
            (Math.min((loadErrorInfo.errorCount - 1) * 1000, 5000)).toLong()
        }
    }

    /**
     * Every data type gets the same minimum of six.
     */
    override fun getMinimumLoadableRetryCount(dataType: Int): Int {
        return 6
    }
}
