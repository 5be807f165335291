/*
 * Fetches the CacheDatabase from its provider on each get call and returns that database's
 * AppMessageDao.
 */
package app.di;

import app.data.dao.AppMessageDao;

import com.braterio.smash.data.db.CacheDatabase;

import java.util.Objects;

import javax.inject.Provider;

public final class CacheDaoProvider implements Provider {

    public final ModuleHolder moduleHolder;
    public final Provider<CacheDatabase> cacheDatabaseProvider;

    public CacheDaoProvider(ModuleHolder moduleHolder, Provider<CacheDatabase> cacheDatabaseProvider) {
        this.moduleHolder = moduleHolder;
        this.cacheDatabaseProvider = cacheDatabaseProvider;
    }

    @Override
    public Object get() {
        CacheDatabase database = cacheDatabaseProvider.get();
        AppMessageDao dao = database.appMessageDao();
        // Turns a null DAO into an immediate NullPointerException carrying this message, so
        // callers never receive null.
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
    }
}
