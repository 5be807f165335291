/*
 * Fills a header with a formatted start–end date range and two optional texts. Each setter stores
 * its value, sets its own dirty bit (start date 0x1, end date 0x2, start text 0x4, end text 0x8)
 * and requests a rebind; invalidateAll sets 0x10. executeBindings snapshots and clears the bits,
 * then formats the range only when a date or the full-rebind bit is set. It shows or hides the
 * labels and texts depending on whether each string is empty, touching only the views whose inputs
 * changed.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateFormatter;

import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import java.util.Date;

public class DateRangeBinding extends ViewLiveInfoHeaderBinding {

    // state
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout mboundView0;

    public DateRangeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: 0 root, 1 footerText, 2 endLabel, 3 startLabel, 4 dateText, 5 heading, in the
        // order the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private DateRangeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (EmojiMaterialTextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (TextView) bindings[5]
            , (EmojiMaterialTextView) bindings[3]
            );
        this.dateText.setTag(null);
        this.endLabel.setTag(null);
        this.footerText.setTag(null);
        this.heading.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.startLabel.setTag(null);
        root.setTag(com.braterio.smash.R.id.dataBinding, this);
        // Setting the full-rebind bit makes the first pass run every branch of executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 41, 67, 38 and 8 select start date, start text, end date and end text; any other id
        // returns false.
        if (41 == variableId) {
            setStartDate((Date) variable);
        } else if (67 == variableId) {
            setStartText((String) variable);
        } else if (38 == variableId) {
            setEndDate((Date) variable);
        } else if (8 == variableId) {
            setEndText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setStartDate(Date StartDate) {
        this.mStartDate = StartDate;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
        requestRebind();
    }

    @Override
    public void setStartText(String StartText) {
        this.mStartText = StartText;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(67);
        requestRebind();
    }

    @Override
    public void setEndDate(Date EndDate) {
        this.mEndDate = EndDate;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(38);
        requestRebind();
    }

    @Override
    public void setEndText(String EndText) {
        this.mEndText = EndText;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Date startDate = mStartDate;
        Date endDate = mEndDate;
        String startText = mStartText;
        String endText = mEndText;
        String dateRange = null;
        int endTextVisibility = View.VISIBLE;

        // Mask 0x13 is start date, end date or full rebind, the only inputs the range string
        // depends on.
        if ((dirtyFlags & 0x13L) != 0) {
            Context context = getRoot().getContext();
            // A missing date on either side gives an empty string, so dateText is cleared rather
            // than showing half a range.
            if (startDate == null || endDate == null) {
                dateRange = "";
            } else {
                // the end date only shows its time when both dates fall on the same day
                boolean sameDay = DateFormatter.startOfDay(startDate).compareTo(DateFormatter.startOfDay(endDate)) == 0;
                // Start is always formatted with the year. If both dates are on the same day, the
                // end shows only its hour and minute; otherwise it is formatted with month, day,
                // hour and minute.
                dateRange = context.getString(com.braterio.smash.R.string.L_START_AND_END_DATETIME,
                        DateFormatter.formatPattern("yyyyMMMdHmm", startDate),
                        sameDay ? DateFormatter.formatHourMinute(endDate) : DateFormatter.formatPattern("MMMdHmm", endDate));
            }
        }
        // Mask 0x14 is start text or full rebind.
        long startTextDirty = dirtyFlags & 0x14L;
        int startTextVisibility;
        if (startTextDirty != 0) {
            boolean startTextEmpty = TextUtils.isEmpty(startText);

            if(startTextDirty != 0) {
                if(startTextEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // An empty or null start text hides the start label, the end label and the footer text
            // together.
            if (startTextEmpty) {
                startTextVisibility = View.GONE;
            } else {
                startTextVisibility = View.VISIBLE;
            }
        } else {
            // This value is never applied, because those three views are updated only when mask
            // 0x14 matched.
            startTextVisibility = View.VISIBLE;
        }
        // Mask 0x18 is end text or full rebind.
        long endTextDirty = dirtyFlags & 0x18L;
        if (endTextDirty != 0) {
            boolean endTextEmpty = TextUtils.isEmpty(endText);

            if(endTextDirty != 0) {
                if(endTextEmpty) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            // endTextVisibility defaults to VISIBLE above, so only an empty end text changes it.
            if (endTextEmpty) {
                endTextVisibility = View.GONE;
            }
        }
        // For example, an empty end text sets the heading text to empty and hides the heading.
        if ((dirtyFlags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.heading, endText);
            this.heading.setVisibility(endTextVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.endLabel.setVisibility(startTextVisibility);
            this.startLabel.setVisibility(startTextVisibility);
            TextViewBindingAdapter.setText(this.footerText, startText);
            this.footerText.setVisibility(startTextVisibility);
        }
        // dateRange is only computed under this same mask, so a stale null is never written.
        if ((dirtyFlags & 0x13L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, dateRange);
        }
    }
}
