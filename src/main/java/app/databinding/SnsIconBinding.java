/*
 * Binds a share-option row whose icon, name and icon description all come from the ShareOption set
 * through setUser. setUser sets bit 1 and invalidateAll sets bit 2. executeBindings uses mask 3
 * for the content, so either bit rebuilds all three, and only bit 2 reapplies the line break
 * style.
 */
package app.databinding;

import android.content.Context;
import android.os.Build.VERSION;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.content.model.ShareOption;
import app.ui.callbacks.BindingAdapters;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;

public class SnsIconBinding extends ItemShareActionBinding  {

    public final LinearLayout rootLayout;
    public long dirtyFlags = -1L;

    public SnsIconBinding(DataBindingComponent component, View root) {
        // With no viewIds, all three views are found by their binding tags: root at slot 0, avatar
        // at 1, name text at 2.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private SnsIconBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (ShapeableImageView)bindings[1], (TextView)bindings[2]);
        this.avatar.setTag((Object)null);
        this.nameText.setTag((Object)null);
        this.rootLayout = (LinearLayout)bindings[0];
        this.rootLayout.setTag((Object)null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id returns false.
        if (61 == variableId) {
            setUser((ShareOption) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 2L;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setUser(ShareOption value) {
        this.user = value;
        synchronized(this) {
            this.dirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(61);
        this.requestRebind();
    }

    @Override
    public void executeBindings() {
        int iconResource;
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        ShareOption user = this.user;

        String resourceName = null;
        iconResource = 0;

        String contentDescriptionString = null;
        if ((dirtyFlags & 3L) != 0L) {
            Context context;
            // The title resource is resolved against the root view's context. With a null user,
            // resourceName stays null and iconResource stays 0.
            if (user != null) {
                context = this.getRoot().getContext();
                resourceName = context.getString(user.getTitleRes());
                iconResource = user.getIconRes();
            }

            // The description is a format string filled with the resolved name, so a null user
            // still builds a description, with null as its argument.
            contentDescriptionString = this.avatar.getResources().getString(R.string.L_CONTENT_DESCRIPTION_SNS_ICON, resourceName);
        }

        if ((dirtyFlags & 3L) != 0L) {
            // setContentDescription is guarded by an API-level check that passes from level 4 up.
            if (VERSION.SDK_INT >= 4) {
                this.avatar.setContentDescription(contentDescriptionString);
            }

            // With a null user, an icon resource of 0 is passed to the adapter unchanged.
            BindingAdapters.setImageRes(this.avatar, iconResource);
            TextViewBindingAdapter.setText(this.nameText, resourceName);
        }

        if ((dirtyFlags & 2L) != 0L) {
            // The style does not depend on user, so it is applied only on a full invalidation.
            BindingAdapters.applyLineBreakStyle(this.nameText, 2);
        }

    }
}
