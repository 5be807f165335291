/*
 * Reports a tap on the copy share option to the share listener.
 */
package app.content.cell;

import android.view.View;

import app.content.model.ShareOption;

import com.braterio.smash.feature.common.widget.ShareRecyclerView;

public final class ShareActionClickListener implements View.OnClickListener {
    public final ShareRecyclerView.OnShareActionListener listener;
    public final ShareOption.CopyOption actionShare;

    public ShareActionClickListener(ShareRecyclerView.OnShareActionListener onShareActionListener, ShareOption.CopyOption copyOption) {
        this.listener = onShareActionListener;
        this.actionShare = copyOption;
    }

    @Override
    public final void onClick(View view) {
        // The copy option is always reported with false as the third argument, whereas the SNS
        // listener computes that flag from installed package names.
        listener.onShareAction(view, actionShare, false);
    }
}
