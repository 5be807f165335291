/*
 * Each get call returns a new FirstChildFactory inner instance of the held PickViewerSubcomponent;
 * nothing is cached here.
 */
package app.di;

import javax.inject.Provider;

public class PickViewerFirstChildFactoryProvider implements Provider {

    public final AppComponent2.PickViewerSubcomponent component;

    public PickViewerFirstChildFactoryProvider(AppComponent2.PickViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FirstChildFactory();
    }
}
