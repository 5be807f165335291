/*
 * Asks the CacheDatabase from databaseProvider for its reportReasonDao on every get call and
 * returns that DAO.
 */
package app.di;

import app.data.dao.ReportReasonDao;
import com.braterio.smash.data.db.CacheDatabase;
import javax.inject.Provider;

import java.util.Objects;

public final class AppMessageDaoFactory implements Provider {
  public final ModuleHolder module;

  public final Provider<CacheDatabase> databaseProvider;

  public AppMessageDaoFactory(ModuleHolder module, Provider<CacheDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public Object get() {
    ReportReasonDao reportReasonDao = databaseProvider.get().reportReasonDao();
    // A null DAO throws NullPointerException here with this message, so consumers never receive
    // null.
    return Objects.requireNonNull(reportReasonDao, "Cannot return null from a non-@Nullable @Provides method");
  }
}
