package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.content.model.ContentItem;

/**
 * Exposes no views, only the ContentItem variable. DEFAULT_FLAGS is always 0.
 */
public abstract class ItemContentTitleBinding extends ViewDataBinding {
    public static final int DEFAULT_FLAGS;

    public ContentItem mViewModel;

    static {
        DEFAULT_FLAGS = 0;
    }

    public ItemContentTitleBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setViewModel( ContentItem viewModel);

}
