/*
 * Forwards a tap on a channel cell to the content action listener as a Navigate action carrying
 * the channel's id, and leaves the handling to that listener.
 */
package app.content.cell;

import android.view.View;

import app.content.model.Content;
import app.content.model.ViewAction;

import com.braterio.smash.feature.common.widget.ContentRecyclerView;

public final class ChannelShareClickListener implements View.OnClickListener {
    public final ContentRecyclerView.OnContentActionListener listener;
    public final Content channel;

    public ChannelShareClickListener(ContentRecyclerView.OnContentActionListener onContentActionListener, Content content) {
        this.listener = onContentActionListener;
        this.channel = content;
    }

    @Override
    public final void onClick(View view) {
        // A new Navigate action is built on every click, holding the id read from the channel at
        // that moment.
        listener.onContentAction(view, new ViewAction.Navigation.Navigate(channel.getId()));
    }
}
