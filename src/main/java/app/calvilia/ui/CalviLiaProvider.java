package app.calvilia.ui;

import app.data.repository.ProfileRepository;

public final class CalviLiaProvider implements o.a.a {
    public final o.a.a<ProfileRepository> repositoryProvider;

    public CalviLiaProvider(o.a.a<ProfileRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // o.a.a
    public Object get() {
        return new CalviLiaViewModel(this.repositoryProvider.get());
    }
}
