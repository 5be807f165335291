package app.inquiry.ui;

import app.data.repository.ProfileRepository;

public final class InquiryProvider implements o.a.a {
    public final o.a.a<ProfileRepository> repositoryProvider;

    public InquiryProvider(o.a.a<ProfileRepository> provider) {
        this.repositoryProvider = provider;
    }

    /**
     * Builds a fresh InquiryViewModel on every call, taking the repository from the provider each
     * time.
     */
    @Override // o.a.a
    public Object get() {
        return new InquiryViewModel(this.repositoryProvider.get());
    }
}
