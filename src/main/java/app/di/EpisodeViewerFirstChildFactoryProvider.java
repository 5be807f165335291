/*
 * Each get call returns a new FirstChildFactory inner instance bound to the given
 * EpisodeViewerSubcomponent; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class EpisodeViewerFirstChildFactoryProvider implements Provider {

    public final AppComponent2.EpisodeViewerSubcomponent component;

    public EpisodeViewerFirstChildFactoryProvider(AppComponent2.EpisodeViewerSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new FirstChildFactory();
    }
}
