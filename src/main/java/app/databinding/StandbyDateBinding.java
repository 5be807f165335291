/*
 * Binds a standby date view from two inputs. A Date is shown as a month number and a day of month,
 * and a LiveStatus2 decides whether the whole root layout is visible. setDate marks bit 0x1,
 * setInfo marks 0x2 and invalidateAll marks 0x4. executeBindings recomputes the date views under
 * mask 0x5 and the root visibility under mask 0x6. A null date hides the group at slot 2 and shows
 * the placeholder text instead.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.model.LiveStatus2;

import com.braterio.smash.R;

import java.util.Calendar;
import java.util.Date;

public class StandbyDateBinding extends ViewEpisodeStandbyDateBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 5 to 7 are found by id. Slots 0 to 4 are not in this map, and their tags are
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.standby_text, 5);
        sViewsWithIds.put(R.id.standby_month_text, 6);
        sViewsWithIds.put(R.id.standby_day_text, 7);
    }
    /**
     * Group from slot 2, kept in this class because the parent constructor does not receive it.
     * Its visibility follows whether a date is set.
     */
    public final Group mboundView2;
    /**
     * The status as this binding stores it.
     */
    public LiveStatus2 model;

    public StandbyDateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private StandbyDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , null
            , (TextView) bindings[4]
            , (TextView) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.mboundView2 = (Group) bindings[2];
        this.mboundView2.setTag(null);
        this.rootLayout.setTag(null);
        this.dayText.setTag(null);
        this.placeholderText.setTag(null);
        this.monthText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Id 4 sets the date and id 13 the status; any other id returns false.
        if (4 == variableId) {
            setDate((Date) variable);
        } else if (13 == variableId) {
            setInfo((LiveStatus2) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDate(Date date) {
        this.date = date;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    @Override
    public void setInfo(LiveStatus2 info) {
        // setInfo writes to model, which executeBindings later reads back as info.
        this.model = info;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Takes the bits and clears them in one locked step, so a setter racing with this pass
            // leaves its bit for the next pass.
            mDirtyFlags = 0;
        }
        Date date = this.date;
        LiveStatus2 info = this.model;
        String dateCalendarValueMonthPlusOne = null;
        String dateCalendarValueDateOfMonth = null;
        int dateNullViewGONEViewVISIBLE = 0;
        int dateNotNullViewGONEViewVISIBLE = 0;
        int infoContentStatusSTANDBYViewVISIBLEViewGONE = 0;
        boolean infoContentStatusSTANDBY = false;
        boolean dateNull = false;
        boolean dateNotNull = false;
        int dateMonthPlusOne = 0;
        int dateDayOfMonth = 0;

        // Mask 0x5 means the date changed or a full refresh is due. Two Calendar instances in the
        // default time zone read the month and the day. Calendar.MONTH counts from 0, hence the +
        // 1. For example, a date whose Calendar.MONTH is 2 and Calendar.DATE is 5 yields the texts
        // "3" and "5".
        if ((dirtyFlags & 0x5L) != 0) {

                // read date == null
                dateNull = (date) == (null);
                // read date != null
                dateNotNull = (date) != (null);
            if (date != null) {
                Calendar dateCalendarValue = Calendar.getInstance();
                dateCalendarValue.setTime(date);
                // read Calendar.MONTH + 1
                dateMonthPlusOne = dateCalendarValue.get(Calendar.MONTH) + 1;
            }
            if (date != null) {
                Calendar dateCalendarValue1 = Calendar.getInstance();
                dateCalendarValue1.setTime(date);
                // read Calendar.DATE
                dateDayOfMonth = dateCalendarValue1.get(Calendar.DATE);
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x5L) != 0) {
                if(dateNotNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read date == null ? View.GONE : View.VISIBLE
                dateNullViewGONEViewVISIBLE = ((dateNull) ? (View.GONE) : (View.VISIBLE));
                // read date != null ? View.GONE : View.VISIBLE
                dateNotNullViewGONEViewVISIBLE = ((dateNotNull) ? (View.GONE) : (View.VISIBLE));
                // With a null date both numbers stay 0, so the day and month texts are set to "0"
                // while the group at slot 2 is hidden and the placeholder shown.
                dateCalendarValueMonthPlusOne = Integer.toString(dateMonthPlusOne);
                dateCalendarValueDateOfMonth = Integer.toString(dateDayOfMonth);
        }
        // Mask 0x6 means the status changed or a full refresh is due. Only LiveStatus2.STANDBY
        // shows the root layout; any other value, including null, sets it GONE.
        if ((dirtyFlags & 0x6L) != 0) {

                // read info == LiveStatus2.STANDBY
                infoContentStatusSTANDBY = (info) == (LiveStatus2.STANDBY);
            if((dirtyFlags & 0x6L) != 0) {
                if(infoContentStatusSTANDBY) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read info == LiveStatus2.STANDBY ? View.VISIBLE : View.GONE
                infoContentStatusSTANDBYViewVISIBLEViewGONE = ((infoContentStatusSTANDBY) ? (View.VISIBLE) : (View.GONE));
        }

        if ((dirtyFlags & 0x5L) != 0) {

            // The group and the placeholder always get opposite visibility: a date shows the group
            // and hides the placeholder, and no date does the reverse.
            this.mboundView2.setVisibility(dateNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.dayText, dateCalendarValueDateOfMonth);
            this.placeholderText.setVisibility(dateNotNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.monthText, dateCalendarValueMonthPlusOne);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            this.rootLayout.setVisibility(infoContentStatusSTANDBYViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
