/*
 * Binds a SeriesTitleContent item to three text views: the title, the description, and a label
 * built from the item's latest-update date. The label says the content will be published when
 * there is no date. Otherwise it shows the localized month and day, with the year added only when
 * the date falls outside the current year. Setting the item or invalidating sets a dirty bit and
 * requests a rebind, and executeBindings clears the bits under the lock and sets all three texts.
 */
package app.databinding;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.content.model.SeriesTitleContent;

public class LatestUpdateBinding extends ItemSeriesTitleBinding {

    public final ConstraintLayout rootLayout;
    /**
     * Bit layout: 0x1 item changed, 0x2 full invalidation; 0x4 and 0x8 are only set on
     * executeBindings' local copy.
     */
    public long mDirtyFlags = -1L;

    public LatestUpdateBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots and no included layouts or extra view ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }

    private LatestUpdateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field ids, which is why onFieldChange never reports a change.
        super(bindingComponent, root, 0, (TextView) bindings[2], (EmojiMaterialTextView) bindings[3], (EmojiMaterialTextView) bindings[1]);
        labelText.setTag(null);
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        primaryText.setTag(null);
        secondaryText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void setItem(SeriesTitleContent item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        // BR id of the item variable
        notifyPropertyChanged(59);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock so an item set during binding triggers another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        SeriesTitleContent item = this.item;
        // Either the item changing or a full invalidation recomputes all three texts.
        long itemFlags = dirtyFlags & 3L;
        boolean latestUpdateIsEmpty = false;
        String itemTitle;
        String itemDescription;
        String contextGetStringRLLATEST_UPDATELatestUpdate;
        if (itemFlags != 0L) {
            Date latestUpdate;
            if (item != null) {
                itemTitle = item.getTitle();
                itemDescription = item.getDescription();
                latestUpdate = item.getLatestUpdate();
            } else {
                latestUpdate = null;
                itemTitle = null;
                itemDescription = null;
            }
            Context context = getRoot().getContext();
            // A missing date, including a missing item, gives the L_WILL_PUBLISH text.
            if (latestUpdate == null) {
                contextGetStringRLLATEST_UPDATELatestUpdate = context.getString(R.string.L_WILL_PUBLISH);
            } else {
                Date now = Calendar.getInstance().getTime();
                Calendar updateCalendar = Calendar.getInstance();
                updateCalendar.setTime(latestUpdate);
                int updateYear = updateCalendar.get(Calendar.YEAR);
                int currentYear;
                if (now == null) {
                    currentYear = 0;
                } else {
                    Calendar currentCalendar = Calendar.getInstance();
                    currentCalendar.setTime(now);
                    currentYear = currentCalendar.get(Calendar.YEAR);
                }
                // The year is only shown when the update is not from the current year
                String latestUpdateDate;
                // For example, an update from an earlier year uses the "yyyyMMMd" skeleton, so the
                // year is shown; one from the current year uses "MMMd". getBestDateTimePattern
                // orders the fields for the default locale.
                if (updateYear != currentYear) {
                    Locale locale = Locale.getDefault();
                    String pattern = DateFormat.getBestDateTimePattern(locale, "yyyyMMMd");
                    latestUpdateDate = new SimpleDateFormat(pattern, locale).format(Long.valueOf(latestUpdate.getTime()));
                } else {
                    Locale locale = Locale.getDefault();
                    String pattern = DateFormat.getBestDateTimePattern(locale, "MMMd");
                    latestUpdateDate = new SimpleDateFormat(pattern, locale).format(Long.valueOf(latestUpdate.getTime()));
                }
                // The formatted date fills the argument of the L_LATEST_UPDATE string.
                contextGetStringRLLATEST_UPDATELatestUpdate = context.getString(R.string.L_LATEST_UPDATE, latestUpdateDate);
            }
            latestUpdateIsEmpty = TextUtils.isEmpty(contextGetStringRLLATEST_UPDATELatestUpdate);
            if (itemFlags != 0L) {
                if (latestUpdateIsEmpty) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }
        } else {
            contextGetStringRLLATEST_UPDATELatestUpdate = null;
            itemTitle = null;
            itemDescription = null;
        }
        long textFlags = dirtyFlags & 3L;
        // If the built label is empty, the text falls back to L_WILL_PUBLISH read through
        // labelText's resources.
        String labelValue = textFlags != 0L ? latestUpdateIsEmpty ? labelText.getResources().getString(R.string.L_WILL_PUBLISH) : contextGetStringRLLATEST_UPDATELatestUpdate : null;
        if (textFlags != 0L) {
            TextViewBindingAdapter.setText(labelText, labelValue);
            // The description goes to primaryText and the title to secondaryText.
            TextViewBindingAdapter.setText(primaryText, itemDescription);
            TextViewBindingAdapter.setText(secondaryText, itemTitle);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 59 is the item variable id; other ids return false.
        if (59 == variableId) {
            setItem((SeriesTitleContent) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 falls inside the 3 mask, so all texts are rebound.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
