package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ItemContentEmptyBinding extends ViewDataBinding {
    public static final int NONE;

    static {
        NONE = 0;
    }

    public ItemContentEmptyBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public String mText;

    public abstract void setText(String str);
}
