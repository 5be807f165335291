/*
 * Abstract binding base for the live info header. It keeps five views and four variables, and it
 * adds four setters under the live's field names that forward to the abstract setters a subclass
 * implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import java.util.Date;

public abstract class ViewLiveInfoHeaderBinding extends ViewDataBinding {

    public final EmojiMaterialTextView heading;

    public final TextView startLabel;

    public final TextView endLabel;

    public final TextView dateText;

    public final EmojiMaterialTextView footerText;

    /**
     * The four variables start null. Nothing in this class writes them, so what they hold depends
     * on the subclass's setters.
     */
    public Date mStartDate;

    public Date mEndDate;

    public String mStartText;

    public String mEndText;

    /**
     * Views are stored in parameter order; the heading and the footer use the emoji-capable text
     * view type.
     */
    public ViewLiveInfoHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        EmojiMaterialTextView heading, TextView startLabel, TextView endLabel, TextView dateText,
        EmojiMaterialTextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.heading = heading;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.dateText = dateText;
        this.footerText = footerText;
    }

    public abstract void setStartDate(Date startDate);

    public abstract void setEndDate(Date endDate);

    public abstract void setStartText(String startText);

    public abstract void setEndText(String endText);

    // The live's values under the names the live info binding sets: the title is the heading
    // (endText), the description the footer (startText), and the start and end the date range.
    public void setTitle(String title) {
        setEndText(title);
    }

    public void setDescription(String description) {
        setStartText(description);
    }

    /**
     * The date setters pass the Date through unchanged, null included, so any formatting or null
     * handling is left to the subclass.
     */
    public void setStartAt(Date startAt) {
        setStartDate(startAt);
    }

    public void setEndAt(Date endAt) {
        setEndDate(endAt);
    }
}
