/*
 * Binds one group viewing item to a card: the item's entered flag, owner and user count become the
 * card's stroke width, the button's text and tint, the owner's nickname and avatar, and a
 * formatted user count. setItem stores the item and sets bit 0x1 in mDirtyFlags, and invalidateAll
 * sets bit 0x2; both then request a rebind. executeBindings takes and clears the flags under the
 * object lock, and whenever either bit was set it pushes every derived value to the views. Only
 * one variable, id 17, is accepted.
 */
package app.databinding;

import android.content.Context;
import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.braterio.smash.R;
import com.braterio.smash.feature.common.widget.EmojiMaterialTextView;
import com.braterio.smash.model.GroupViewingOwner;

import app.content.model.LiveGroupViewing;
import app.ui.callbacks.BindingAdapters;

public class GroupViewingItemBindingImpl extends ItemLiveGroupViewingBinding {

    /**
     * Maps view ids to slots in the bindings array for views that carry no binding expressions.
     * mapBindings finds these views by id, so the four guidelines land in slots 5 to 8, while
     * slots 0 to 4 are filled from the layout's binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.guideline_begin, 5);
        sViewsWithIds.put(R.id.guideline_end, 6);
        sViewsWithIds.put(R.id.guideline_nickname_begin, 7);
        sViewsWithIds.put(R.id.guideline_nickname_end, 8);
    }

    public GroupViewingItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots cover the five bound views and the four guidelines. The private constructor
        // casts each slot to the view type the parent binding expects, so the slot numbers here
        // and in sViewsWithIds must stay in step.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }
    private GroupViewingItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MaterialCardView) bindings[0]
            , (Button) bindings[4]
            , (Guideline) bindings[5]
            , (Guideline) bindings[6]
            , (Guideline) bindings[7]
            , (Guideline) bindings[8]
            , (EmojiMaterialTextView) bindings[2]
            , (ShapeableImageView) bindings[1]
            , (TextView) bindings[3]
            );
        // Clears the binding tags that mapBindings used to locate these views, which leaves each
        // view's plain tag free.
        this.card.setTag(null);
        this.button.setTag(null);
        this.nickname.setTag(null);
        this.avatar.setTag(null);
        this.countText.setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // the view later; invalidateAll then schedules the first full bind.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full rebind and bit 0x1 a new item. Assigning rather than OR-ing
                // drops any earlier bits, which does not matter because executeBindings treats
                // either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected with false, and the binding is left unchanged.
        if (17 == variableId) {
            setItem((LiveGroupViewing) variable);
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
    public void setItem(LiveGroupViewing Item) {
        // The item is stored before bit 0x1 is set and the rebind is requested, so the pending
        // executeBindings reads the new value.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step, so a setter that runs during binding
        // sets its bit again and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveGroupViewing item = mItem;
        long itemDirty = dirtyFlags & 0x3L;
        int strokeWidthRes;
        int buttonTintRes;
        String buttonText;
        String itemOwnerThumbnailUrl5;
        String nicknameText;
        String userCountText;

        if (itemDirty != 0) {
            boolean itemIsEntered;
            GroupViewingOwner itemOwner;
            int itemUserCount;
            // A null item binds as a not-entered item with zero users and no owner, so the card
            // still shows the enter button and a zero count.
            if (item != null) {
                itemIsEntered = item.isEntered();
                itemOwner = item.getOwner();
                itemUserCount = item.getUserCount();
            } else {
                itemUserCount = 0;
                itemIsEntered = false;
                itemOwner = null;
            }
            if (itemDirty != 0) {
                if (itemIsEntered) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }
            // Worked case: an entered item gives card_border_width for the stroke,
            // neutral_button_background for the tint and L_ENTERED for the text. A not-entered or
            // null item gives border_none_width, button_background and L_ENTER. These are resource
            // ids, which are resolved to pixels and colors only when applied below.
            strokeWidthRes = itemIsEntered ? R.dimen.card_border_width : R.dimen.border_none_width;
            buttonTintRes = itemIsEntered ? R.color.neutral_button_background : R.color.button_background;
            Resources resources;
            int buttonTextRes;
            if (itemIsEntered) {
                resources = button.getResources();
                buttonTextRes = R.string.L_ENTERED;
            } else {
                resources = button.getResources();
                buttonTextRes = R.string.L_ENTER;
            }
            buttonText = resources.getString(buttonTextRes);
            countText.getResources().getQuantityString(R.plurals.L_UNIT_PERSON, itemUserCount, Integer.valueOf(itemUserCount));
            // The user count both picks the plural form and fills it in. For 3 users, the form for
            // 3 is chosen with 3 inserted, and that phrase is then wrapped by
            // L_GROUP_VIEWING_USER_COUNT.
            String unitPersonText = countText.getResources()
                    .getQuantityString(R.plurals.L_UNIT_PERSON, itemUserCount, Integer.valueOf(itemUserCount));
            String itemOwnerNickname;
            if (itemOwner != null) {
                itemOwnerThumbnailUrl5 = itemOwner.getThumbnailUrl();
                // The nickname goes through truncateNickname(8) before it is formatted into
                // L_GROUP_VIEWING_OWNER_NICKNAME_NEW_LINE. With no owner, the URL and the nickname
                // both stay null, and the null nickname is what gets formatted.
                itemOwnerNickname = itemOwner.truncateNickname(8);
            } else {
                itemOwnerThumbnailUrl5 = null;
                itemOwnerNickname = null;
            }
            countText.getResources().getString(R.string.L_GROUP_VIEWING_USER_COUNT, unitPersonText);
            userCountText = countText.getResources()
                    .getString(R.string.L_GROUP_VIEWING_USER_COUNT, unitPersonText);
            nicknameText = nickname.getResources().getString(R.string.L_GROUP_VIEWING_OWNER_NICKNAME_NEW_LINE, itemOwnerNickname);
        } else {
            strokeWidthRes = 0;
            buttonTintRes = 0;
            userCountText = null;
            itemOwnerThumbnailUrl5 = null;
            nicknameText = null;
            buttonText = null;
        }
        // Either bit (a new item or a full invalidate) reapplies every view value together, so no
        // view keeps a value from an earlier item.
        if ((dirtyFlags & 0x3L) != 0) {
            card.setStrokeWidth(card.getContext().getResources().getDimensionPixelSize(strokeWidthRes));
            TextViewBindingAdapter.setText(button, buttonText);
            Context context = button.getContext();
            button.setBackgroundTintList(ContextCompat.getColorStateList(context, buttonTintRes));
            TextViewBindingAdapter.setText(nickname, nicknameText);
            // The avatar gets the owner's thumbnail URL, which is null when there is no owner,
            // along with the ic_account_circle drawable.
            BindingAdapters.loadImage(avatar, itemOwnerThumbnailUrl5, R.drawable.ic_account_circle, null, false);
            TextViewBindingAdapter.setText(countText, userCountText);
        }
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll replaces this value with 0x2
     * before any binding runs.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
