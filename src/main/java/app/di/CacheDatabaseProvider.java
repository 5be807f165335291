/*
 * Builds a Room database of type CacheDatabase stored in the file "smash.db", using the Context
 * from the injected provider. Each get call builds a new database object.
 */
package app.di;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.braterio.smash.data.db.CacheDatabase;

import javax.inject.Provider;

public final class CacheDatabaseProvider implements Provider {

    public final ModuleHolder moduleHolder;
    public final Provider<Context> contextProvider;

    public CacheDatabaseProvider(ModuleHolder moduleHolder, Provider<Context> contextProvider) {
        this.moduleHolder = moduleHolder;
        this.contextProvider = contextProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        RoomDatabase.Builder builder = Room.databaseBuilder(context, CacheDatabase.class, "smash.db");
        // fallbackToDestructiveMigration()
        builder.fallbackToDestructiveMigration();
        // Because destructive migration is enabled, Room drops and recreates the tables when it
        // finds no migration path for a schema version change, instead of failing, so cached rows
        // are lost on such upgrades.
        RoomDatabase database = builder.build();
        // The cast holds because the builder was created for CacheDatabase.class.
        return (CacheDatabase) database;
    }
}
