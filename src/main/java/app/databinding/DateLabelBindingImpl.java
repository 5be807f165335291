/*
 * Shows two Date variables in a layout: item fills a day-of-month label and a month label, and
 * item together with title produces a range text whose view is hidden when that text is empty.
 * Setters store the value, mark a dirty bit and request a rebind; executeBindings() takes and
 * clears the bits under the lock and updates only the views those bits reach.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateFormatter;

import com.braterio.smash.R;

import java.util.Calendar;
import java.util.Date;

public class DateLabelBindingImpl extends ViewLiveInfoDatetimeBinding  {

    /**
     * Maps the month and day label ids to slots 4 and 5 of the six-entry bindings array that the
     * constructor unpacks.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.live_month_text, 4);
        sViewsWithIds.put(R.id.live_day_text, 5);
    }
    /**
     * Starts with every bit set until the constructor's invalidateAll() narrows it to 0x4. Bits:
     * 0x1 item, 0x2 title, 0x4 full rebind, 0x8 and 0x10 record a non-empty or empty range text.
     */
    public long mDirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public DateLabelBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private DateLabelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots, so onFieldChange() has nothing to handle; the view order must match
        // the superclass constructor's parameters.
        super(bindingComponent, root, 0
            , null
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            );
        this.dayView.setTag(null);
        this.monthView.setTag(null);
        this.rangeView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside both masks in executeBindings(), so the next pass rebuilds every
                // label.
                mDirtyFlags = 0x4L;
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
        // An unknown id returns false; a value of the wrong type fails the cast.
        if (10 == variableId) {
            setTitle((Date) variable);
        } else if (62 == variableId) {
            setItem((Date) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setTitle(Date Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }
    @Override
    public void setItem(Date Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing under the lock means a setter running during this pass keeps
            // its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        Date item = mItem;
        Date title = mTitle;
        long dateFlags = dirtyFlags & 0x7L;
        String dayText = null;
        String monthText;
        String range;
        int rangeVisibility;

        if (dateFlags != 0L) {
            // 0x5 is item or full rebind; a title-only change skips the day and month work, and
            // those views are not touched below.
            if ((dirtyFlags & 0x5L) != 0L) {
                int dayOfMonth;
                // A null item shows "0" in both labels rather than clearing them.
                if (item == null) {
                    dayOfMonth = 0;
                } else {
                    // Calendar.getInstance() uses the default time zone, so day and month follow
                    // local time.
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(item);
                    dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
                }
                int month;
                if (item == null) {
                    month = 0;
                } else {
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(item);
                    // Calendar.MONTH counts from 0, so a date in March gives 2 and the label shows
                    // "3".
                    month = calendar.get(Calendar.MONTH) + 1;
                }
                dayText = Integer.toString(dayOfMonth);
                monthText = Integer.toString(month);
            } else {
                monthText = null;
            }

            // Depends on both dates, so it is recomputed for any of the bits 0x1, 0x2 or 0x4.
            range = DateFormatter.formatDateRange(getRoot().getContext(), item, title);
            boolean rangeEmpty = TextUtils.isEmpty(range);
            if (dateFlags != 0L) {
                if(rangeEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // 8 is View.GONE and 0 is View.VISIBLE, so an empty range hides its view.
            rangeVisibility = rangeEmpty ? 8 : 0;
        } else {
            monthText = null;
            range = null;
            rangeVisibility = 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dayView, dayText);
            TextViewBindingAdapter.setText(this.monthView, monthText);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.rangeView, range);
            this.rangeView.setVisibility(rangeVisibility);
        }
    }
}
