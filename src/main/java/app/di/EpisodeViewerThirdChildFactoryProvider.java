/*
 * Each get call creates a fresh ThirdChildFactory inner object of the held
 * EpisodeViewerSubcomponent, so callers never share a factory.
 */
package app.di;

import javax.inject.Provider;

public class EpisodeViewerThirdChildFactoryProvider implements Provider {

    public final AppComponent2.EpisodeViewerSubcomponent component;

    public EpisodeViewerThirdChildFactoryProvider(AppComponent2.EpisodeViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ThirdChildFactory();
    }
}
