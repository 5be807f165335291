/*
 * Assembles a new RoomAppMessageRepository on each get call from the CacheDatabase and the
 * AppMessageDao that their providers supply. Whether those two objects are shared between calls
 * depends only on the providers passed in.
 */
package app.di;

import app.data.dao.AppMessageDao;
import app.data.repository2.RoomAppMessageRepository;
import com.braterio.smash.data.db.CacheDatabase;
import javax.inject.Provider;

public final class AppMessageRepositoryFactory implements Provider {
  public final ModuleHolder module;

  public final Provider<CacheDatabase> databaseProvider;

  public final Provider<AppMessageDao> appMessageDaoProvider;

  public AppMessageRepositoryFactory(ModuleHolder module,
      Provider<CacheDatabase> databaseProvider, Provider<AppMessageDao> appMessageDaoProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
    this.appMessageDaoProvider = appMessageDaoProvider;
  }

  @Override
  public Object get() {
    // The database is obtained before the DAO, following Java's left-to-right argument evaluation.
    return new RoomAppMessageRepository(databaseProvider.get(), appMessageDaoProvider.get());
  }
}
