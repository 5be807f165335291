/*
 * Handles a tap on a channel cell by finding the NavController that owns the tapped view and
 * navigating to the channel destination. The channel's id and a search keyword travel in a Bundle.
 */
package app.content.cell;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import app.channel.listeners.ChannelFragmentArgs;
import app.content.model.MyListChannelContent;

import com.braterio.smash.R;

public final class ChannelNavigationClickListener implements View.OnClickListener {
    public final MyListChannelContent channel;

    public ChannelNavigationClickListener(MyListChannelContent myListChannelContent) {
        this.channel = myListChannelContent;
    }

    @Override
    public final void onClick(View view) {
        // findNavController throws IllegalStateException if the tapped view is not inside a
        // navigation host.
        NavController controller = Navigation.findNavController(view);
        long channelId = channel.getId();
        // Arguments built with the default (null) search keyword
        ChannelFragmentArgs args = new ChannelFragmentArgs(channelId, null);
        Bundle bundle = new Bundle();
        // The keys "channelId" and "searchKeyword" must match the argument names of the channel
        // destination. The keyword is whatever ChannelFragmentArgs reports for the null it was
        // built with.
        bundle.putLong("channelId", channelId);
        bundle.putString("searchKeyword", args.getSearchKeyword());
        controller.navigate(R.id.channel, bundle);
    }
}
