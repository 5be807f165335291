/*
 * Each get call returns a new PickViewerFragmentSubcomponentFactory tied to the held
 * PickViewerSubcomponent rather than to AppComponent2; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class PickViewerFragmentSubcomponentFactoryProvider implements Provider {

    public final AppComponent2.PickViewerSubcomponent component;

    public PickViewerFragmentSubcomponentFactoryProvider(AppComponent2.PickViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new PickViewerFragmentSubcomponentFactory();
    }
}
