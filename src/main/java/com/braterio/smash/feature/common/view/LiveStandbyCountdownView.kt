/*
 * Shows the standby state before a live broadcast and drives its countdown on the main thread. The
 * layout is inflated into the view itself, and two ObservableBooleans are handed to its binding on
 * every attach. A CountdownTickRunnable built with this view is posted to a main-looper Handler
 * while the view is attached and removed on detach. startLiveAt and the finish listener are public
 * fields and are set through the setters.
 */
package com.braterio.smash.feature.common.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import app.content.model.ProgressStatus
import app.databinding.ViewLiveStandbyCountdownBinding as ListHeaderBinding
import app.feature.common.CompletionListener
import app.feature.common.CountdownTickRunnable
import com.braterio.smash.R
import java.util.Calendar
import java.util.Date

class LiveStandbyCountdownView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, DEFAULT_STYLE) {
    @JvmField val binding: ListHeaderBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.view_live_standby_countdown,
        this,
        true
    ) as ListHeaderBinding
    @JvmField val startedFlag = ObservableBoolean(false)
    @JvmField val visibleFlag = ObservableBoolean(false)

    @JvmField val handler = Handler(Looper.getMainLooper())
    @JvmField val tickRunnable = CountdownTickRunnable(this)

    @JvmField
    var startLiveAt: Date? = null
    @JvmField var countdownFinishListener: CompletionListener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // startedFlag feeds the layout's startTime variable and visibleFlag feeds endTime.
        binding.startTime = startedFlag
        binding.endTime = visibleFlag

        // Removing the callback before posting it means repeated attaches queue one tick, not
        // several.
        handler.removeCallbacks(tickRunnable)
        handler.post(tickRunnable)
    }

    override fun onDetachedFromWindow() {
        // The tick is removed before super runs, so it cannot fire on a detached view.
        handler.removeCallbacks(tickRunnable)
        super.onDetachedFromWindow()
    }

    fun setLiveStreamingStatus(status: ProgressStatus) {
        binding.setViewModel(status)
    }

    fun setOnCountdownFinishListener(listener: CompletionListener) {
        countdownFinishListener = listener
    }

    fun setStartLiveAt(startLiveAt: Date) {
        this.startLiveAt = startLiveAt
        val date = Calendar.getInstance().time
        // The comparison runs only once, at the time of the call. For example, with a start of
        // 10:00 and a call at 10:05 the flag is true, and with a call at 9:55 it is false.
        startedFlag.set(date.after(startLiveAt))
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
