package h.t;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteStatement;
import android.database.sqlite.SQLiteTransactionListener;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the minified database base class: transactions on one SQLite database, and an
 * invalidation tracker whose LiveData reruns its query after each committed write to its tables.
 */
public abstract class i_2 {
    private static final Pattern WRITTEN_TABLE = Pattern.compile("(?i)\\b(?:INTO|FROM|UPDATE)\\s+`?(\\w+)");

    private final SQLiteDatabase database;
    private final InvalidationTracker invalidationTracker = new InvalidationTracker();
    private final Set<String> writtenTables = new HashSet<>();
    private boolean committed;
    private final SQLiteTransactionListener commitListener = new SQLiteTransactionListener() {
        @Override
        public void onBegin() {
            committed = false;
        }

        @Override
        public void onCommit() {
            committed = true;
        }

        @Override
        public void onRollback() {
            committed = false;
        }
    };

    protected i_2(SQLiteDatabase database) {
        this.database = database;
    }

    /** Nothing here suspends a transaction, so there is nothing to assert. */
    public void assertNotSuspendingTransaction() {
    }

    public void beginTransaction() {
        if (database.inTransaction()) {
            database.beginTransaction();
        } else {
            database.beginTransactionWithListener(commitListener);
        }
    }

    public void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public void endTransaction() {
        database.endTransaction();
        if (!database.inTransaction()) {
            Set<String> tables = new HashSet<>(writtenTables);
            writtenTables.clear();
            if (committed) {
                invalidationTracker.notifyWritten(tables);
            }
        }
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public SQLiteStatement compileStatement(String sql) {
        return database.compileStatement(sql);
    }

    /** Notes the table that a write changed; its observers rerun once the write is committed. */
    public void onWrite(String sql) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        if (matcher.find()) {
            writtenTables.add(matcher.group(1));
        }
    }

    public Cursor query(k_2 query, CancellationSignal signal) {
        return database.rawQueryWithFactory((db, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null, signal);
    }

    public final class InvalidationTracker {
        private final List<TableLiveData<?>> active = new CopyOnWriteArrayList<>();

        public <T> LiveData<T> a(String[] tables, boolean inTransaction, Callable<T> compute) {
            return new TableLiveData<>(Set.of(tables), compute);
        }

        void notifyWritten(Set<String> tables) {
            for (TableLiveData<?> liveData : active) {
                if (!Collections.disjoint(liveData.tables, tables)) {
                    liveData.refresh();
                }
            }
        }

        private final class TableLiveData<T> extends LiveData<T> {
            final Set<String> tables;
            private final Callable<T> compute;

            TableLiveData(Set<String> tables, Callable<T> compute) {
                this.tables = tables;
                this.compute = compute;
            }

            @Override
            protected void onActive() {
                active.add(this);
                refresh();
            }

            @Override
            protected void onInactive() {
                active.remove(this);
            }

            void refresh() {
                try {
                    postValue(compute.call());
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
