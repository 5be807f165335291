/*
 * Room data access for the `message` table: a batch upsert of AppMessageEntity rows, deletion of
 * every row of one PromotionType, and a LiveData list filtered by type. Writes run inside explicit
 * transactions on the shared RoomDatabase and assert that they are not inside a suspending
 * transaction. The type column holds the converter's text name for a PromotionType. The read path
 * maps that text back by comparing it against PromotionType constants. The LiveData re-runs its
 * query whenever the message table is invalidated, so inserts and deletes made here refresh its
 * observers.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.content.model.PromotionType;
import app.data.converter.TypeNameConverter;
import app.data.entity.AppMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import kotlin.jvm.internal.Intrinsics;

/**
 * DAO over the message table. Types are written as text through TypeNameConverter and read
 * back by matching PromotionType names.
 */
public final class AppMessageDao2 extends AppMessageDao {
    /**
     * Shared by the write, delete and read paths, so the text stored for a type and the text
     * queried for come from the same toLowerName call.
     */
    public final TypeNameConverter messageTypeConverter = new TypeNameConverter();
    public final RoomDatabase database;
    public final EntityInsertionAdapter<AppMessageEntity> insertionAdapter;
    /**
     * One compiled DELETE statement reused across calls; each acquire in deleteByType is paired
     * with a release so the next call can take it again.
     */
    public final SharedSQLiteStatement deleteAdapter;

    public AppMessageDao2(RoomDatabase roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new EntityInsertionAdapter<AppMessageEntity>(roomDatabase) {
            @Override
            public String createQuery() {
                // INSERT OR REPLACE makes the batch an upsert: a row that clashes with an existing
                // one on a unique constraint replaces it instead of aborting the transaction.
                return "INSERT OR REPLACE INTO `message` (`name`,`type`,`image_url`,`action_url`,`action_text`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AppMessageEntity object) {
                AppMessageEntity entity = (AppMessageEntity) object;
                // Placeholders are 1-based and follow the column order in createQuery; each
                // nullable field is bound with bindNull when it is absent.
                if (entity.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, entity.name);
                }
                // type is never bound with bindNull; it always gets the converter's text for
                // entity.type, the same text that deleteByType and observeByType filter on.
                statement.bindString(2, messageTypeConverter.toLowerName(entity.type));
                if (entity.imageUrl == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.imageUrl);
                }
                if (entity.actionUrl == null) {
                    statement.bindNull(4);
                } else {
                    statement.bindString(4, entity.actionUrl);
                }
                if (entity.actionText == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.actionText);
                }
            }

        };
        this.deleteAdapter = new SharedSQLiteStatement(roomDatabase) {
            @Override
            public String createQuery() {
                return "DELETE FROM message WHERE type = ?";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * endTransaction() runs exactly once on each path: in the catch before the rethrow, or after a
     * successful execution.
     */
    @Override
    public void deleteByType(PromotionType promotionType) {
        this.database.assertNotSuspendingTransaction();
        SupportSQLiteStatement statement = this.deleteAdapter.acquire();
        statement.bindString(1, this.messageTypeConverter.toLowerName(promotionType));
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
        this.database.endTransaction();
        this.deleteAdapter.release(statement);
    }

    @Override
    public LiveData<List<AppMessageEntity>> observeByType(PromotionType promotionType) {
        // Acquired once per observeByType call and bound here; the same bound query is re-run on
        // every invalidation until finalize releases it.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM message WHERE type = ?", 1);
        query.bindString(1, this.messageTypeConverter.toLowerName(promotionType));
        // Observers are refreshed whenever the message table changes, including changes made
        // through insertAll and deleteByType; false means the query is not wrapped in a
        // transaction.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"message"}, false, new Callable<List<AppMessageEntity>>() {
            @Override
            public void finalize() {
                // Returns the pooled query only when the Callable itself is garbage-collected,
                // after the LiveData no longer holds it.
                query.release();
            }

            @Override
            public List<AppMessageEntity> call() {
                Cursor cursor = DBUtil.query(AppMessageDao2.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    int nameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
                    int imageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "image_url");
                    int actionUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_url");
                    int actionTextIndex = CursorUtil.getColumnIndexOrThrow(cursor, "action_text");
                    // An empty result yields an empty list, never null; the capacity is sized from
                    // the row count.
                    arrayList = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        String name;
                        String typeName;
                        String imageUrl;
                        String actionUrl;
                        String actionText;
                        if (cursor.isNull(nameIndex)) {
                            name = null;
                        } else {
                            name = cursor.getString(nameIndex);
                        }
                        if (cursor.isNull(typeIndex)) {
                            typeName = null;
                        } else {
                            typeName = cursor.getString(typeIndex);
                        }
                        Objects.requireNonNull(AppMessageDao2.this.messageTypeConverter);
                        // These checks reject a NULL type column with an exception, so such a row
                        // fails the whole query instead of mapping to OTHER.
                        Intrinsics.checkNotNullParameter(typeName, "typeString");
                        Intrinsics.checkNotNullParameter(typeName, "type");
                        // Look up the stored name; unknown names fall back to OTHER
                        PromotionType[] types = PromotionType.values();
                        int index = 0;
                        PromotionType match;
                        while (true) {
                            // Only the first two entries of PromotionType.values() are compared;
                            // for example, a stored name equal to the converter's text for
                            // values()[0] stops at index 0, while a name matching neither entry
                            // leaves match null.
                            if (index >= 2) {
                                match = null;
                                break;
                            }
                            match = types[index];
                            if (Intrinsics.areEqual(AppMessageDao2.this.messageTypeConverter.toLowerName(match), typeName)) {
                                break;
                            }
                            index++;
                        }
                        // OTHER is the result for unknown names and also for the name of any
                        // constant past index 1.
                        PromotionType type = match == null ? PromotionType.OTHER : match;
                        if (cursor.isNull(imageUrlIndex)) {
                            imageUrl = null;
                        } else {
                            imageUrl = cursor.getString(imageUrlIndex);
                        }
                        if (cursor.isNull(actionUrlIndex)) {
                            actionUrl = null;
                        } else {
                            actionUrl = cursor.getString(actionUrlIndex);
                        }
                        if (cursor.isNull(actionTextIndex)) {
                            actionText = null;
                        } else {
                            actionText = cursor.getString(actionTextIndex);
                        }
                        arrayList.add(new AppMessageEntity(name, type, imageUrl, actionUrl, actionText));
                    }
                } finally {
                    // Closed in finally so that a missing column or a failing row still releases
                    // the cursor before the exception propagates.
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public void insertAll(List<AppMessageEntity> list) {
        // endTransaction() sits in finally, so it runs whether or not the batch insert throws.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The whole list is written in one transaction, so an exception on any row leaves none
            // of the batch committed; an empty list commits nothing.
            this.insertionAdapter.insert(list);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

}
