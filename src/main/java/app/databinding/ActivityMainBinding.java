/*
 * Abstract base binding for the main screen layout. It holds the bottom tab bar, the now-playing
 * card, the toolbar and the main view model. The constructor stores the tab bar and the card
 * twice, so each pair of names always refers to the same view.
 */
package app.databinding;

import android.view.View;
import android.widget.Space;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

import app.main.MainViewModel;

public abstract class ActivityMainBinding extends ViewDataBinding {

    public MainViewModel mViewModel;
    public final BottomNavigationView navigation;
    public final MaterialCardView card;
    public final MaterialToolbar toolbar;
    /**
     * The names the main screen reads: navigation is the bottom tab bar, card the now-playing
     * card.
     */
    public final BottomNavigationView bottomNavigationView;
    public final MaterialCardView currentPlaylist;

    /**
     * liveClosedSpace and navigationFragment arrive in the layout's view order, but no field keeps
     * them. Only the tab bar, the card and the toolbar are stored.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount
    , BottomNavigationView navigation
    , MaterialCardView card
    , Space liveClosedSpace
    , FragmentContainerView navigationFragment
    , MaterialToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.navigation = navigation;
        this.card = card;
        this.toolbar = toolbar;
        // The aliases are assigned from the same arguments as navigation and card, so a null
        // argument leaves both names null.
        this.bottomNavigationView = navigation;
        this.currentPlaylist = card;
    }


    public abstract void setViewModel(MainViewModel ViewModel);

}
