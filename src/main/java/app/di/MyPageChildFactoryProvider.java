/*
 * Each get call returns a new ChildFactory bound to the held MyPageSubcomponent, which is nested
 * in MainSubcomponent; nothing is cached.
 */
package app.di;

import javax.inject.Provider;

public class MyPageChildFactoryProvider implements Provider {

    public final AppComponent2.MainSubcomponent.MyPageSubcomponent component;

    public MyPageChildFactoryProvider(AppComponent2.MainSubcomponent.MyPageSubcomponent component) {
        this.component = component;
    }

    @Override
    public Object get() {
        return component.new ChildFactory();
    }
}
