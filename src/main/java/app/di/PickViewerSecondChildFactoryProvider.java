/*
 * Each get call returns a new SecondChildFactory inner instance of the held
 * PickViewerSubcomponent; nothing is cached here.
 */
package app.di;

import javax.inject.Provider;

public class PickViewerSecondChildFactoryProvider implements Provider {

    public final AppComponent2.PickViewerSubcomponent component;

    public PickViewerSecondChildFactoryProvider(AppComponent2.PickViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new SecondChildFactory();
    }
}
