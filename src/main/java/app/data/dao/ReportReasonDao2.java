/*
 * Room data access for the `report_reason` table: a batch upsert of ReportReasonEntity rows,
 * deletion of every row, and a LiveData of all rows ordered by id. Writes run in explicit
 * transactions on the shared RoomDatabase and assert that they are not inside a suspending
 * transaction. The LiveData re-runs its query whenever report_reason is invalidated, so a
 * deleteAll followed by an insertAll refreshes observers. It follows the same acquire, bind,
 * execute and release steps as AppMessageDao2, with no type conversion.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.data.entity.ReportReasonEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class ReportReasonDao2 extends ReportReasonDao {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<ReportReasonEntity> insertionAdapter;
    public final SharedSQLiteStatement deleteAdapter;

    public ReportReasonDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<ReportReasonEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE turns insertAll into an upsert: a row that clashes with an
                // existing one on a unique constraint replaces it rather than failing the batch.
                return "INSERT OR REPLACE INTO `report_reason` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ReportReasonEntity object) {
                ReportReasonEntity entity = (ReportReasonEntity) object;
                // id is always bound as a number; only name can be bound as NULL.
                statement.bindLong(1, entity.id);
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
            }
        };
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                // Has no WHERE clause, so every report_reason row is removed; nothing is bound
                // before it executes.
                return "DELETE FROM report_reason";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        this.database.beginTransaction();
        try {
            statement.executeUpdateDelete();
            // Without this mark, endTransaction rolls the delete back.
            this.database.setTransactionSuccessful();
        } catch (Throwable throwable) {
            this.database.endTransaction();
            this.deleteAdapter.release(statement);
            throw throwable;
        }
        // As in AppMessageDao2.deleteByType, endTransaction() runs once on each path: in the catch
        // before the rethrow, or here after success.
        this.database.endTransaction();
        this.deleteAdapter.release(statement);
    }

    @Override
    public LiveData<List<ReportReasonEntity>> observeAll() {
        // Takes zero bind arguments; ORDER BY id gives observers the rows in ascending id order on
        // every refresh.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM report_reason ORDER BY id", 0);
        return this.database.getInvalidationTracker().createLiveData(new String[]{"report_reason"}, false, new Callable<List<ReportReasonEntity>>() {
            @Override
            public void finalize() {
                // Returns the pooled query only once the Callable is garbage-collected, so the
                // same query object serves every re-run.
                query.release();
            }

            @Override
            public List<ReportReasonEntity> call() {
                String string;
                Cursor cursor = DBUtil.query(ReportReasonDao2.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    // An empty table yields an empty list, not null.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(idIndex);
                        if (cursor.isNull(nameIndex)) {
                            string = null;
                        } else {
                            string = cursor.getString(nameIndex);
                        }
                        arrayList.add(new ReportReasonEntity(id, string));
                    }
                } finally {
                    // Closed in finally so that a missing column still releases the cursor before
                    // the exception propagates.
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public void insertAll(List<ReportReasonEntity> list) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // One transaction covers the whole list: an exception on any row rolls back the batch,
            // since endTransaction then runs in finally without setTransactionSuccessful.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }
}
