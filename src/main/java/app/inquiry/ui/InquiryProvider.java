/*
 * Builds a new InquiryViewModel on every get() call, taking a repository from the injected
 * ProfileRepository provider.
 */
package app.inquiry.ui;

import app.data.repository.ProfileRepository;

public final class InquiryProvider implements javax.inject.Provider {
    public final javax.inject.Provider<ProfileRepository> repositoryProvider;

    public InquiryProvider(javax.inject.Provider<ProfileRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override // javax.inject.Provider
    public Object get() {
        return new InquiryViewModel(this.repositoryProvider.get());
    }
}
