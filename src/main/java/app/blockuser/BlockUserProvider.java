package app.blockuser;

import app.data.repository.JaltaTraRepository;

public final class BlockUserProvider implements o.a.a {
    public final o.a.a<JaltaTraRepository> repositoryProvider;

    public BlockUserProvider(o.a.a<JaltaTraRepository> provider) {
        this.repositoryProvider = provider;
    }

    /**
     * Builds a fresh BlockUserViewModel on every call, taking the repository from the provider
     * each time.
     */
    @Override // o.a.a
    public Object get() {
        return new BlockUserViewModel(this.repositoryProvider.get());
    }
}
