/*
 * Base for the content title row. It holds a ContentItem in viewModel for subclasses to bind
 * through setViewModel, and offers static inflate helpers for item_content_title.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.content.model.ContentItem;
import com.braterio.smash.R;

/**
 * Exposes no views, only the ContentItem variable. DEFAULT_FLAGS is always 0.
 */
public abstract class ItemContentTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    /**
     * Unset here, so it is null until setViewModel stores an item or a caller writes it directly.
     */
    public ContentItem viewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    /**
     * Passes the three standard arguments straight to ViewDataBinding. There are no view fields to
     * fill.
     */
    public ItemContentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel( ContentItem viewModel);

    @NonNull
    public static ItemContentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemContentTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemContentTitleBinding>inflateInternal(inflater, R.layout.item_content_title, root, attachToRoot, component);
    }
}
