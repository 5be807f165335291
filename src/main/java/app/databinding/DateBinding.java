/*
 * Binds two dates onto a date label and a subtitle label. setTitle and setItem store a date, mark
 * a dirty bit and request a rebind; executeBindings then reads and clears the bits under the lock
 * and refreshes only the labels those bits touch. Bit 1 is publishedAt, bit 2 is updatedAt, and
 * bit 4 is set by invalidateAll. The constructor calls invalidateAll, so the first pass fills both
 * labels.
 */
package app.databinding;

import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.DateFormatter;
import com.braterio.smash.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateBinding extends ViewLiveInfoDatetimeBinding {

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public Date updatedAt;
    public Date publishedAt;

    public DateBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private DateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(
                bindingComponent,
                root,
                0,
                (TextView) bindings[1],
                null,
                null,
                null,
                null,
                (TextView) bindings[2]
        );
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void setTitle(Date updatedAt) {
        this.updatedAt = updatedAt;
        synchronized (this) {
            dirtyFlags |= 2;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setItem(Date publishedAt) {
        this.publishedAt = publishedAt;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        Date item;
        Date title;
        String title2 = null;
        int subtitleVisibility = 0;
        String subtitle2 = null;
        // The flags are copied and cleared together under the lock, so a setter that runs during
        // this pass re-marks the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        title = this.publishedAt;
        item = this.updatedAt;

        boolean isSubtitle2Empty;
        if ((dirtyFlags & 7) != 0) {

            // Mask 5 means publishedAt changed or everything was invalidated. A null date shows as
            // an empty string.
            if ((dirtyFlags & 5) != 0) {
                if (title == null) {
                    title2 = "";
                } else {
                    // short month and day in the device locale
                    Locale locale = Locale.getDefault();
                    String pattern = DateFormat.getBestDateTimePattern(locale, "MMMd");
                    title2 = new SimpleDateFormat(pattern, locale).format(title.getTime());
                }
            }

            // The subtitle depends on both dates, so any of the three bits recomputes it.
            subtitle2 = DateFormatter
                    .formatDateRange(getRoot().getContext(), title, item);
            isSubtitle2Empty = TextUtils.isEmpty(subtitle2);

            if ((dirtyFlags & 7) != 0) {
                dirtyFlags |= isSubtitle2Empty ? 16 : 8;
            }

            // 8 is View.GONE and 0 is View.VISIBLE, so an empty range removes the subtitle from
            // the layout instead of leaving a blank gap.
            subtitleVisibility = isSubtitle2Empty ? 8 : 0;
        }

        if ((dirtyFlags & 5) != 0) {
            TextViewBindingAdapter.setText(this.dateText, title2);
        }

        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.subtitleText, subtitle2);

            this.subtitleText.setVisibility(subtitleVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 10 and 62 are the generated variable ids, the same ids passed to notifyPropertyChanged.
        // Any other id is reported as not handled.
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
