/*
 * Returns a new ReportRepositoryImpl on each get call. The ReportReasonRepository taken from its
 * provider is only one input to that object, together with the ApiService; the reason repository
 * itself is not what this provider returns.
 */
package app.di;

import app.api.ApiService;
import app.data.repository.ReportRepositoryImpl;
import app.data.repository2.ReportReasonRepository;

import javax.inject.Provider;

public final class ReportReasonRepositoryProvider implements Provider {

    public final Provider<ApiService> apiProvider;
    public final Provider<ReportReasonRepository> reportReasonRepositoryProvider;

    public ReportReasonRepositoryProvider(Provider<ApiService> apiProvider, Provider<ReportReasonRepository> reportReasonRepositoryProvider) {
        this.apiProvider = apiProvider;
        this.reportReasonRepositoryProvider = reportReasonRepositoryProvider;
    }

    @Override
    public Object get() {
        ApiService api = apiProvider.get();
        ReportReasonRepository reportReasonRepository = reportReasonRepositoryProvider.get();
        // Both inputs are fetched on every call, so whether instances are shared between calls
        // depends on how the injected providers are scoped.
        return new ReportRepositoryImpl(api, reportReasonRepository);
    }
}
