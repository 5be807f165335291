/*
 * Refreshes the live label of a LiveViewerHeader and then schedules header.updateRunnable again
 * after 1000 ms. The background depends only on whether the status is STARTED. The text depends on
 * the mapped status: the first case counts down to startLiveAt in its largest non-zero unit and
 * shows a standby text once that time is reached. The second and third cases show fixed on-air and
 * finished texts. A blank label is hidden, but its layout space is kept.
 */
package app.feature.viewer;

import android.content.Context;
import android.view.View;

import app.content.model.ProgressStatus;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.viewer.LiveViewerHeader;

import java.util.Calendar;
import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class LiveLabelUpdater implements Runnable {
    public final LiveViewerHeader header;

    @Override
    public final void run() {
        LiveViewerHeader header = this.header;
        int defaultStyle = LiveViewerHeader.DEFAULT_STYLE;
        Intrinsics.checkNotNullParameter(header, "this$0");

        // Any status other than STARTED, including null, gets the inactive background.
        int backgroundResId = header.liveStatus != ProgressStatus.STARTED
                ? R.drawable.shape_inactive_label_background
                : R.drawable.shape_active_label_background;
        // With a null theme, the drawable is loaded without theme attributes.
        header.binding.liveLabelText.setBackground(header.getResources().getDrawable(backgroundResId, null));

        String label;
        ProgressStatus liveStatus = header.liveStatus;
        // Branch index taken from the `when` mapping over the status enum.
        int statusCase;
        // A null status cannot be looked up by ordinal, so it is given -1 and falls to the
        // empty-label branch.
        if (liveStatus == null) {
            statusCase = -1;
        } else {
            statusCase = LiveViewerHeader.WhenMappings.$EnumSwitchMapping$0[liveStatus.ordinal()];
        }
        // Case 1 is the countdown, and with no startLiveAt the label stays empty.
        if (statusCase == 1) {
            String labelText = "";
            if (header.startLiveAt != null) {
                Context context = header.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                Date date = header.startLiveAt;
                Intrinsics.checkNotNullParameter(context, "context");
                if (date == null) {
                    label = labelText;
                } else {
                    Intrinsics.checkNotNullParameter(date, "<this>");
                    // Once the current time is past the start time, the standby text replaces the
                    // countdown.
                    if (Calendar.getInstance().getTime().after(date)) {
                        String standbyText = context.getString(R.string.L_STANDBY_NOW);
                        Intrinsics.checkNotNullExpressionValue(standbyText, "context.getString(R.string.L_STANDBY_NOW)");
                        label = standbyText;
                    } else {
                        Date time = Calendar.getInstance().getTime();
                        Intrinsics.checkNotNullExpressionValue(time, "getInstance().time");
                        Intrinsics.checkNotNullParameter(date, "date1");
                        Intrinsics.checkNotNullParameter(time, "date2");
                        // The gap becomes whole seconds, with any fraction dropped. Example: 90061
                        // seconds gives totalHours 25, days 1, minutes 1 and seconds 1.
                        long abs = Math.abs(date.getTime() - time.getTime()) / 1000L;
                        long remainingSeconds = abs % 60L;
                        long remainingMinutes = abs / 60L % 60L;
                        long totalHours = abs / 3600L;
                        int days = (int) (totalHours / 24L);
                        // hours is total hours, not hours within a day. It is only shown when days
                        // is 0, so in that case it is below 24.
                        int hours = (int) totalHours;
                        int minutes = (int) remainingMinutes;
                        int seconds = (int) remainingSeconds;

                        // The largest non-zero unit decides the text. In the 90061-second example
                        // only "1 day" is shown, and the hours and minutes are dropped.
                        if (days > 0) {
                            String dayUnit = context.getResources().getQuantityString(R.plurals.L_UNIT_DAY, days, Integer.valueOf(days));
                            Intrinsics.checkNotNullExpressionValue(dayUnit, "context.resources.getQuantityString(R.plurals.L_UNIT_DAY, duration.days, duration.days)");
                            String dayText = context.getString(R.string.L_LIVE_START_UNTIL, dayUnit);
                            Intrinsics.checkNotNullExpressionValue(dayText, "{\n                val days = context.resources.getQuantityString(R.plurals.L_UNIT_DAY, duration.days, duration.days)\n                context.getString(R.string.L_LIVE_START_UNTIL, days)\n            }");
                            label = dayText;
                        } else if (hours > 0L) {
                            String hourUnit = context.getResources().getQuantityString(R.plurals.L_UNIT_HOUR, hours, Integer.valueOf(hours));
                            Intrinsics.checkNotNullExpressionValue(hourUnit, "context.resources.getQuantityString(R.plurals.L_UNIT_HOUR, duration.hours, duration.hours)");
                            String minuteUnit = context.getResources().getQuantityString(R.plurals.L_UNIT_MINUTE, minutes, Integer.valueOf(minutes));
                            Intrinsics.checkNotNullExpressionValue(minuteUnit, "context.resources.getQuantityString(R.plurals.L_UNIT_MINUTE, duration.minutes, duration.minutes)");
                            String hourText = context.getString(R.string.L_LIVE_START_UNTIL_MULTI, hourUnit, minuteUnit);
                            Intrinsics.checkNotNullExpressionValue(hourText, "{\n                val hours = context.resources.getQuantityString(R.plurals.L_UNIT_HOUR, duration.hours, duration.hours)\n                val minutes = context.resources.getQuantityString(R.plurals.L_UNIT_MINUTE, duration.minutes, duration.minutes)\n                context.getString(R.string.L_LIVE_START_UNTIL_MULTI, hours, minutes)\n            }");
                            label = hourText;
                        } else if (minutes > 0L) {
                            String minuteUnit = context.getResources().getQuantityString(R.plurals.L_UNIT_MINUTE, minutes, Integer.valueOf(minutes));
                            Intrinsics.checkNotNullExpressionValue(minuteUnit, "context.resources.getQuantityString(R.plurals.L_UNIT_MINUTE, duration.minutes, duration.minutes)");
                            String minuteText = context.getString(R.string.L_LIVE_START_UNTIL, minuteUnit);
                            Intrinsics.checkNotNullExpressionValue(minuteText, "{\n                val minutes = context.resources.getQuantityString(R.plurals.L_UNIT_MINUTE, duration.minutes, duration.minutes)\n                context.getString(R.string.L_LIVE_START_UNTIL, minutes)\n            }");
                            label = minuteText;
                        } else if (seconds > 0L) {
                            String secondUnit = context.getResources().getQuantityString(R.plurals.L_UNIT_SECOND, seconds, Integer.valueOf(seconds));
                            Intrinsics.checkNotNullExpressionValue(secondUnit, "context.resources.getQuantityString(R.plurals.L_UNIT_SECOND, duration.seconds, duration.seconds)");
                            String secondText = context.getString(R.string.L_LIVE_START_UNTIL, secondUnit);
                            Intrinsics.checkNotNullExpressionValue(secondText, "{\n                val seconds = context.resources.getQuantityString(R.plurals.L_UNIT_SECOND, duration.seconds, duration.seconds)\n                context.getString(R.string.L_LIVE_START_UNTIL, seconds)\n            }");
                            label = secondText;
                        } else {
                            String standbyText = context.getString(R.string.L_STANDBY_NOW);
                            Intrinsics.checkNotNullExpressionValue(standbyText, "{\n                context.getString(R.string.L_STANDBY_NOW)\n            }");
                            label = standbyText;
                        }
                    }
                }
            } else {
                label = labelText;
            }
        } else if (statusCase == 2) {
            String onAirText = header.getResources().getString(R.string.L_ON_AIR);
            Intrinsics.checkNotNullExpressionValue(onAirText, "{\n                resources.getString(R.string.L_ON_AIR)\n            }");
            label = onAirText;
        } else if (statusCase == 3) {
            String finishText = header.getResources().getString(R.string.L_LIVE_FINISH);
            Intrinsics.checkNotNullExpressionValue(finishText, "{\n                resources.getString(R.string.L_LIVE_FINISH)\n            }");
            label = finishText;
        } else {
            label = "";
        }
        View view = header.binding.liveLabelText;
        Intrinsics.checkNotNullExpressionValue(view, "binding.liveLabelText");
        // 4 is View.INVISIBLE and 0 is View.VISIBLE, so a blank label is not drawn but still takes
        // up its space.
        view.setVisibility(StringsKt.isBlank(label) ? 4 : 0);
        header.binding.liveLabelText.setText(label);
        // The post happens on every run, whatever the status, and nothing in this method stops the
        // rescheduling.
        header.handler.postDelayed(header.updateRunnable, 1000L);
    }

    public LiveLabelUpdater(LiveViewerHeader header) {
        this.header = header;
    }
}
