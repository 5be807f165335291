/*
 * Runs a once-per-second countdown on the live standby view until its start time is reached. Each
 * run compares the current time with the view's startLiveAt and writes the remaining time into the
 * binding's primary and secondary value and unit fields. It then posts the view's tickRunnable on
 * the view's handler again after 1000 ms. When the start time is reached, the view's
 * countdownFinishListener fires, guarded by startedFlag, and no further tick is posted.
 * startedFlag and visibleFlag are state held by the view and changed by each tick.
 */
package app.feature.common;

import app.databinding.ViewLiveStandbyCountdownBinding;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.view.LiveStandbyCountdownView;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class CountdownTickRunnable implements Runnable {
    public final LiveStandbyCountdownView view;

    @Override // java.lang.Runnable
    public final void run() {
        final LiveStandbyCountdownView countdownView = this.view;
        int defaultStyle = LiveStandbyCountdownView.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(countdownView, "this$0");
        // With no start time set, this run neither updates the display nor posts another tick, so
        // the loop ends here.
        if (countdownView.startLiveAt != null) {
            Date now = Calendar.getInstance().getTime();

            Date date = countdownView.startLiveAt;
            Intrinsics.checkNotNull(date);

            if(now.after(date)) { // 현재 시간이 방송 시작 시간 이후일 때
                // The finish listener is called only while startedFlag.get() is false. After that,
                // startedFlag always gets true.
                if(!countdownView.startedFlag.get()){
                    CompletionListener complete = countdownView.countdownFinishListener;
                    if(complete != null){
                        complete.onComplete();
                    }
                }
                countdownView.startedFlag.set(true);
            }else {
                Intrinsics.checkNotNull(date);
                Intrinsics.checkNotNullExpressionValue(now, "now");
                Intrinsics.checkNotNullParameter(date, "date1");
                Intrinsics.checkNotNullParameter(now, "date2");
                // remaining time split into days, hours, minutes and seconds
                long diff = Math.abs(date.getTime() - now.getTime()) / 1000L;
                // diff is in whole seconds and truncated, so less than one second left becomes 0
                // and takes the zero branch below. Example: 3725 s gives secons 3725 % 60 = 5,
                // minutes 62 % 60 = 2, hours 1 and day 0.
                long secons = diff % 60;
                long minutes = diff / 60 % 60;
                // hours is the total number of hours, not the hours within a day. For example
                // 90061 s gives hours 25 and day 1, so the day branch wins and hours are never
                // shown next to days.
                long hours = diff / 3600;
                int day = (int) (hours / 24);
                long remainingHours = hours;
                int hour = (int)remainingHours;
                int minute = (int)minutes;
                int second = (int)secons;

                // This is reached when diff is 0, meaning less than a second is left. It is
                // handled like the start time having passed, but unlike that branch the next tick
                // is still posted below.
                if (day <= 0 && hour <= 0L && minute <= 0L && second <= 0L) {
                    if (!countdownView.startedFlag.get()) {
                        CompletionListener complete = countdownView.countdownFinishListener;
                        if (complete != null) {
                            complete.onComplete();
                        }
                    }
                    countdownView.startedFlag.set(true);
                }else {
                    // visibleFlag is cleared on every counting tick and set again only in the hour
                    // branch, which is also the only branch that fills the secondary value and
                    // unit.
                    countdownView.visibleFlag.set(false);
                    if (day > 0) {
                        countdownView.binding.countdown.primaryValue.setText(String.valueOf(day));
                        ViewLiveStandbyCountdownBinding binding = countdownView.binding;
                        binding.countdown.primaryUnit.setText(binding.rootLayout.getContext().getResources().getQuantityString(R.plurals.L_UNIT_DAY_ONLY, day));
                    } else if (hour > 0L) {
                        countdownView.binding.countdown.primaryValue.setText(String.valueOf(hour));
                        ViewLiveStandbyCountdownBinding binding = countdownView.binding;
                        binding.countdown.primaryUnit.setText(binding.rootLayout.getContext().getResources().getQuantityString(R.plurals.L_UNIT_HOUR_ONLY, hour));
                        countdownView.binding.countdown.secondaryValue.setText(String.valueOf(minute));
                        binding = countdownView.binding;
                        binding.countdown.secondaryUnit.setText(binding.rootLayout.getContext().getResources().getQuantityString(R.plurals.L_UNIT_MINUTE_ONLY, minute));
                        countdownView.visibleFlag.set(true);
                    } else if (minute > 0L) {
                        countdownView.binding.countdown.primaryValue.setText(String.valueOf(minute));
                        ViewLiveStandbyCountdownBinding binding = countdownView.binding;
                        binding.countdown.primaryUnit.setText(binding.rootLayout.getContext().getResources().getQuantityString(R.plurals.L_UNIT_MINUTE_ONLY, minute));
                    } else if (second > 0L) {
                        countdownView.binding.countdown.primaryValue.setText(String.valueOf(second));
                        ViewLiveStandbyCountdownBinding binding = countdownView.binding;
                        binding.countdown.primaryUnit.setText(binding.rootLayout.getContext().getResources().getQuantityString(R.plurals.L_UNIT_SECOND_ONLY, second));
                    }
                    // Clearing startedFlag while time remains arms the finish listener again, so
                    // it fires once more if the start time is later reached.
                    countdownView.startedFlag.set(false);
                }
                // The next tick is posted in both the counting case and the zero case. The
                // after-start branch above posts nothing, and that is what stops the ticking.
                countdownView.handler.postDelayed(countdownView.tickRunnable, 1000L);
            }
        }
    }

    public CountdownTickRunnable(LiveStandbyCountdownView view) {
        this.view = view;
    }
}
