/*
 * Reports a tap on a social share option to the share listener, adding whether the option's
 * package name appears in the given list.
 */
package app.content.cell;

import android.view.View;

import app.content.model.ShareOption;

import com.braterio.smash.feature.common.widget.ShareRecyclerView;

import java.util.List;

public final class SnsShareClickListener implements View.OnClickListener {
    public final ShareRecyclerView.OnShareActionListener listener;
    public final ShareOption.SnsShareOption snsShare;
    /**
     * This is a raw List, and the flag below is true only if it holds an element equal to the
     * option's package name.
     */
    public final List installedPackageNames;

    public SnsShareClickListener(ShareRecyclerView.OnShareActionListener onShareActionListener, ShareOption.SnsShareOption snsShareOption, List list) {
        this.listener = onShareActionListener;
        this.snsShare = snsShareOption;
        this.installedPackageNames = list;
    }

    @Override
    public final void onClick(View view) {
        // contains uses equals, so the match is exact. An empty list gives false, and a null list
        // throws NullPointerException here.
        listener.onShareAction(view, snsShare, installedPackageNames.contains(snsShare.getPackageName()));
    }
}
