package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ItemCopyrightLicenseBinding extends ViewDataBinding {
    /**
     * Public and not final. Assigning title or subtitle directly bypasses the setters.
     */
    public String title;

    public String subtitle;

    public final TextView label;

    public ItemCopyrightLicenseBinding(
        Object bindingComponent,
        View view,
        int localFieldCount,
        TextView label
    ) {
        super(bindingComponent, view, localFieldCount);
        this.label = label;
    }

    public abstract void setTitle(String title);

    public abstract void setSubtitle(String subtitle);
}
