/*
 * Provider that builds a new SearchViewModel on each get call, taking a UserRepository from the
 * injected provider at that moment.
 */
package app.search.viewmodel;

import app.data.repository.UserRepository;

import javax.inject.Provider;

public final class ViewModelFactory implements Provider {
    public final Provider<UserRepository> provider;

    public ViewModelFactory(Provider<UserRepository> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        UserRepository repository = provider.get();
        return new SearchViewModel(repository);
    }
}
