/*
 * Assembles a new RoomReportReasonRepository on each get call from the CacheDatabase and the
 * ReportReasonDao that their providers supply. Whether calls share the database or DAO depends
 * only on those providers.
 */
package app.di;

import app.data.dao.ReportReasonDao;
import app.data.repository2.RoomReportReasonRepository;
import com.braterio.smash.data.db.CacheDatabase;
import javax.inject.Provider;

public final class ReportReasonRepositoryFactory implements Provider {
  public final ModuleHolder module;

  public final Provider<CacheDatabase> databaseProvider;

  public final Provider<ReportReasonDao> reportReasonDaoProvider;

  public ReportReasonRepositoryFactory(ModuleHolder module,
      Provider<CacheDatabase> databaseProvider,
      Provider<ReportReasonDao> reportReasonDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.reportReasonDaoProvider = reportReasonDaoProvider;
  }

  @Override
  public Object get() {
    // The database is obtained before the DAO, following Java's left-to-right argument evaluation.
    return new RoomReportReasonRepository(databaseProvider.get(), reportReasonDaoProvider.get());
  }
}
