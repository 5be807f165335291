/*
 * Supplies a new PickViewerViewModel on each get call. The ReportRepository is fetched from the
 * wrapped provider at that moment, so each model gets whatever that provider returns then.
 */
package app.pick.viewer;

import app.data.repository.ReportRepository;

import javax.inject.Provider;

public final class ModelProvider implements Provider {
    public final Provider<ReportRepository> provider;

    public ModelProvider(Provider<ReportRepository> provider2) {
        this.provider = provider2;
    }

    @Override // javax.inject.Provider
    public Object get() {
        ReportRepository repository = this.provider.get();
        return new PickViewerViewModel(repository);
    }
}
