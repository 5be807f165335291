package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.preference.R$layout;

import app.content.model.PromotionType;
import app.data.converter.TypeNameConverter;
import app.data.entity.AppMessageEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

import k.a0.a.f;
import k.x.e;
import k.x.j_2;
import k.x.n_2;
import k.x.q_2;

import p.m.c.h;

/**
 * DAO over the app_message table. Types are written as text through TypeNameConverter and read
 * back by matching PromotionType names.
 */
public final class AppMessageDao2 extends AppMessageDao {
    public final TypeNameConverter messageTypeConverter = new TypeNameConverter();
    public final j_2 database;
    public final e<AppMessageEntity> insertionAdapter;
    public final q_2 deleteAdapter;

    public AppMessageDao2(j_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new e<AppMessageEntity>(roomDatabase) {
            @Override
            public String c() {
                // INSERT OR REPLACE: a row that conflicts on a unique column replaces the existing
                // row instead of failing the batch.
                return "INSERT OR REPLACE INTO `app_message` (`name`,`type`,`imageUrl`,`actionUrl`,`actionText`) VALUES (?,?,?,?,?)";
            }

            @Override
            public void e(f statement, Object object) {
                AppMessageEntity entity = (AppMessageEntity) object;
                // Parameter indexes 1 to 5 follow the column order in the INSERT above. Reordering
                // the columns means renumbering these. name, imageUrl, actionUrl and actionText
                // may be null. type always goes through the converter.
                if (entity.name == null) {
                    statement.F(1);
                } else {
                    statement.u(1, entity.name);
                }
                statement.u(2, messageTypeConverter.toLowerName(entity.type));
                if (entity.imageUrl == null) {
                    statement.F(3);
                } else {
                    statement.u(3, entity.imageUrl);
                }
                if (entity.actionUrl == null) {
                    statement.F(4);
                } else {
                    statement.u(4, entity.actionUrl);
                }
                if (entity.actionText == null) {
                    statement.F(5);
                } else {
                    statement.u(5, entity.actionText);
                }
            }

        };
        this.deleteAdapter = new q_2(roomDatabase) {
            @Override
            public String c() {
                // Removes every message of one type. The type is bound with the same converter the
                // insert uses, so the two must stay in step.
                return "DELETE FROM app_message WHERE type = ?";
            }
        };
        new AtomicBoolean(false);
    }

    /**
     * database.f() runs exactly once on each path: in the catch before the rethrow, or after a
     * successful execution.
     */
    @Override
    public void deleteByType(PromotionType promotionType) {
        this.database.b();
        f statement = this.deleteAdapter.a();
        statement.u(1, this.messageTypeConverter.toLowerName(promotionType));
        this.database.c();
        try {
            statement.z();
            this.database.n();
        } catch (Throwable throwable) {
            this.database.f();
            this.deleteAdapter.d(statement);
            throw throwable;
        }
        this.database.f();
        q_2 deleteAdapter = this.deleteAdapter;
        if (statement == deleteAdapter.c) {
            deleteAdapter.a.set(false);
        }
    }

    @Override
    public LiveData<List<AppMessageEntity>> observeByType(PromotionType promotionType) {
        // One bound argument, the converted type. The query is released only when the callable is
        // finalized.
        final n_2 query = n_2.j("SELECT * FROM app_message WHERE type = ?", 1);
        query.u(1, this.messageTypeConverter.toLowerName(promotionType));
        return this.database.e.b(new String[]{"app_message"}, false, new Callable<List<AppMessageEntity>>() {
            @Override
            public void finalize() {
                query.k();
            }

            @Override
            public List<AppMessageEntity> call() {
                Cursor cursor = k.x.u.b_2.b(AppMessageDao2.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter.
                    int nameIndex = R$layout.s(cursor, "name");
                    int typeIndex = R$layout.s(cursor, "type");
                    int imageUrlIndex = R$layout.s(cursor, "imageUrl");
                    int actionUrlIndex = R$layout.s(cursor, "actionUrl");
                    int actionTextIndex = R$layout.s(cursor, "actionText");
                    // Capacity comes from the row count. No matching rows gives an empty list, not
                    // null.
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
                        h.e(typeName, "typeString");
                        h.e(typeName, "type");
                        // Look up the stored name; unknown names fall back to OTHER
                        PromotionType[] types = PromotionType.values();
                        int index = 0;
                        PromotionType match;
                        while (true) {
                            // Only the first two PromotionType constants are compared. A constant
                            // declared third or later never matches here and reads back as OTHER.
                            if (index >= 2) {
                                match = null;
                                break;
                            }
                            match = types[index];
                            if (h.a(match.name(), typeName)) {
                                break;
                            }
                            index++;
                        }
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
                    // The cursor is closed even if mapping a row throws, and that exception still
                    // reaches the caller.
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public void insertAll(List<AppMessageEntity> list) {
        // database.f() sits in finally, so it runs whether or not the batch insert throws.
        this.database.b();
        this.database.c();
        try {
            this.insertionAdapter.f(list);
            this.database.n();
        } finally {
            this.database.f();
        }
    }

}
