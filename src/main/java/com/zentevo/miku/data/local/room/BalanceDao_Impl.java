/*
 * Implements BalanceDao against balance_table through Room. insert writes one record inside a
 * transaction with INSERT OR REPLACE. getAll returns a Flowable that runs its query again whenever
 * Room reports that balance_table changed, so an insert makes subscribers receive a fresh list.
 * Rows read back carry only the balance column.
 */
package com.zentevo.miku.data.local.room;

import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.arch.persistence.room.RxRoom;
import android.database.Cursor;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BalanceDao_Impl implements BalanceDao {
    private final RoomDatabase db;
    
    private final android.arch.persistence.room.EntityInsertionAdapter insertionAdapter;
    
    private final android.arch.persistence.room.EntityDeletionOrUpdateAdapter deletionAdapter;
    
    public BalanceDao_Impl(RoomDatabase db) {
        this.db = db;
        // Because id is the table's primary key, REPLACE overwrites an existing row: inserting (id
        // 1, balance 50) and then (id 1, balance 70) leaves one row with balance 70.
        this.insertionAdapter = new android.arch.persistence.room.EntityInsertionAdapter<com.zentevo.miku.data.local.room.Balance>(db) {
            public String createQuery() {
                return "INSERT OR REPLACE INTO `balance_table`(`id`,`balance`) VALUES (?,?)";
            }
            
            // Placeholders are 1-based: position 1 takes the id and position 2 the balance, so the
            // ignored field is never written.
            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, com.zentevo.miku.data.local.room.Balance value) {
                stmt.bindLong(1, value.getId());
                stmt.bindLong(2, value.getBalance());
            }
        };
        this.deletionAdapter = new android.arch.persistence.room.EntityDeletionOrUpdateAdapter<com.zentevo.miku.data.local.room.Balance>(db) {
            public String createQuery() {
                return "DELETE FROM `balance_table` WHERE `id` = ?";
            }

            public void bind(android.arch.persistence.db.SupportSQLiteStatement stmt, com.zentevo.miku.data.local.room.Balance value) {
                stmt.bindLong(1, value.getId());
            }
        };
    }
    
    @java.lang.Override()
    public Flowable<List<com.zentevo.miku.data.local.room.Balance>> getAll() {
        final String _sql = "SELECT balance FROM balance_table";
        // The query has no placeholders, so it takes zero bind arguments, and the same statement
        // is reused on every re-query until it is released.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The table name array tells Room which table's invalidation makes the callable run again.
        return RxRoom.createFlowable(db, new String[]{"balance_table"}, new Callable<List<com.zentevo.miku.data.local.room.Balance>>() {
            public List<com.zentevo.miku.data.local.room.Balance> call(
            ) throws java.lang.Exception {
                final Cursor _cursor = db.query(_statement);
                try {
                    final int _cursorIndexOfInt = _cursor.getColumnIndexOrThrow("balance");
                    final List<com.zentevo.miku.data.local.room.Balance> _result = new ArrayList<com.zentevo.miku.data.local.room.Balance>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final com.zentevo.miku.data.local.room.Balance _item;
                        // Only the balance column is selected, so each item keeps the constructor
                        // defaults id 0 and ignored null.
                        _item = new com.zentevo.miku.data.local.room.Balance();
                        final int _tmpInt;
                        _tmpInt = _cursor.getInt(_cursorIndexOfInt);
                        _item.setBalance(_tmpInt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when the column lookup throws.
                    _cursor.close();
                }
            }
            
            // The pooled statement is released only when this callable is garbage collected,
            // because the Flowable may reuse it for each emission.
            protected void finalize() {
                _statement.release();
            }
        });
    }
    
    @java.lang.Override()
    public void insert(com.zentevo.miku.data.local.room.Balance balance) {
        // setTransactionSuccessful runs only if the insert did not throw. endTransaction runs in every case.
        db.beginTransaction();
        try {
            insertionAdapter.insert(balance);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }
}
