package app.data.dao;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.preference.R$layout;

import app.data.entity.ReportReasonEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k.a0.a.f;
import k.x.e;
import k.x.j_2;
import k.x.n_2;
import k.x.q_2;

/**
 * DAO over the report_reason table. Reads come back ordered by id.
 */
public final class ReportReasonDao2 extends ReportReasonDao {
    public final j_2 database;
    public final e<ReportReasonEntity> insertionAdapter;
    public final q_2 deleteAdapter;

    public ReportReasonDao2(j_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertionAdapter = new e<ReportReasonEntity>(roomDatabase) {
            @Override
            public String c() {
                // INSERT OR REPLACE: a row that conflicts on a unique column overwrites the stored
                // one, so re-inserting a reason replaces its name.
                return "INSERT OR REPLACE INTO `report_reason` (`id`,`name`) VALUES (?,?)";
            }

            @Override
            public void e(f statement, Object object) {
                ReportReasonEntity entity = (ReportReasonEntity) object;
                // id is a primitive long and is always bound. Only name may be null.
                statement.g0(1, entity.id);
                if (entity.name == null) {
                    statement.F(2);
                } else {
                    statement.u(2, entity.name);
                }
            }
        };
        this.deleteAdapter = new q_2(roomDatabase) {
            @Override
            public String c() {
                // No WHERE clause, so every report reason is removed.
                return "DELETE FROM report_reason";
            }
        };
    }

    @Override
    public void deleteAll() {
        this.database.b();
        f statement = this.deleteAdapter.a();
        this.database.c();
        try {
            statement.z();
            this.database.n();
        } catch (Throwable throwable) {
            this.database.f();
            this.deleteAdapter.d(statement);
            throw throwable;
        }
        // As in AppMessageDao2.deleteByType, database.f() runs once on each path: in the catch
        // before the rethrow, or here after success.
        this.database.f();
        q_2 deleteAdapter = this.deleteAdapter;
        if (statement == deleteAdapter.c) {
            deleteAdapter.a.set(false);
        }
    }

    @Override
    public LiveData<List<ReportReasonEntity>> observeAll() {
        // No bound arguments. ORDER BY id fixes the order of the emitted list.
        final n_2 query = n_2.j("SELECT * FROM report_reason ORDER BY id", 0);
        return this.database.e.b(new String[]{"report_reason"}, false, new Callable<List<ReportReasonEntity>>() {
            @Override
            public void finalize() {
                query.k();
            }

            @Override
            public List<ReportReasonEntity> call() {
                String string;
                Cursor cursor = k.x.u.b_2.b(ReportReasonDao2.this.database, query, false, null);
                ArrayList arrayList;
                try {
                    int idIndex = R$layout.s(cursor, "id");
                    int nameIndex = R$layout.s(cursor, "name");
                    // No rows gives an empty list, not null.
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
                    cursor.close();
                }
                return arrayList;
            }
        });
    }

    @Override
    public void insertAll(List<ReportReasonEntity> list) {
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
