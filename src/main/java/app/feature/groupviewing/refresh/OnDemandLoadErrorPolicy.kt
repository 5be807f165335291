package app.feature.groupviewing.refresh

import b.d.a.c.q2.t_2
import b.d.a.c.q2.z
import com.google.android.exoplayer2.ParserException
import com.google.android.exoplayer2.upstream.Loader
import java.io.FileNotFoundException

class OnDemandLoadErrorPolicy : t_2() {

    /**
     * Other errors wait (d - 1) * 1000 ms, capped at 5000. For example, d = 1 gives 0, d = 3 gives
     * 2000, and d = 7 or more gives 5000.
     */
    override fun b(loadErrorInfo: z.a): Long {
        return if (loadErrorInfo.c is ParserException ||
            loadErrorInfo.c is FileNotFoundException ||
            loadErrorInfo.c is Loader.UnexpectedLoaderException
        ) {
            -9223372036854775807L
        } else {
            (Math.min((loadErrorInfo.d - 1) * 1000, 5000)).toLong()
        }
    }

    /**
     * The same value, 6, is returned for every dataType.
     */
    override fun d(dataType: Int): Int {
        return 6
    }
}
