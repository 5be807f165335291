/*
 * Each get call creates a new ChildFactory as an inner object of the held
 * PickViewerFragmentSubcomponent, which is nested inside PickViewerSubcomponent; nothing is
 * cached.
 */
package app.di;

import javax.inject.Provider;

public class PickViewerFragmentChildFactoryProvider implements Provider {

    public final AppComponent2.PickViewerSubcomponent.PickViewerFragmentSubcomponent component;

    public PickViewerFragmentChildFactoryProvider(AppComponent2.PickViewerSubcomponent.PickViewerFragmentSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChildFactory();
    }
}
