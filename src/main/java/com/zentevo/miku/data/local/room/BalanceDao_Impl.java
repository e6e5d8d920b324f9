package com.zentevo.miku.data.local.room;

import android.arch.b.b.f_2;
import android.arch.b.b.i;
import android.arch.b.b.j;
import android.database.Cursor;

import io.a.d_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

public class BalanceDao_Impl implements BalanceDao {
    private final f_2 db;
    
    private final android.arch.b.b.c_2 insertionAdapter;
    
    private final android.arch.b.b.b_2 deletionAdapter;
    
    public BalanceDao_Impl(f_2 db) {
        this.db = db;
        this.insertionAdapter = new android.arch.b.b.c_2<com.zentevo.miku.data.local.room.Balance>(db) {
            public String a() {
                // INSERT OR REPLACE overwrites any row with the same id, so there is one row per
                // id.
                return "INSERT OR REPLACE INTO `balance_table`(`id`,`balance`) VALUES (?,?)";
            }
            
            public void a(android.arch.b.a.f_2 stmt, com.zentevo.miku.data.local.room.Balance value) {
                // Bind indexes start at 1 and follow the column order in the SQL above.
                stmt.a(1, value.getId());
                stmt.a(2, value.getBalance());
            }
        };
        this.deletionAdapter = new android.arch.b.b.b_2<com.zentevo.miku.data.local.room.Balance>(db) {
            public String a() {
                return "DELETE FROM `balance_table` WHERE `id` = ?";
            }
        };
    }
    
    @java.lang.Override()
    public d_2<List<com.zentevo.miku.data.local.room.Balance>> getInsert() {
        // Only balance is selected, so items keep id 0 and ignored null from the no-argument
        // constructor.
        final String _sql = "SELECT balance FROM balance_table";
        final i _statement = i.a(_sql, 0);
        return j.a(db, new String[]{"balance_table"}, new Callable<List<com.zentevo.miku.data.local.room.Balance>>() {
            public List<com.zentevo.miku.data.local.room.Balance> call(
            ) throws java.lang.Exception {
                final Cursor _cursor = db.a(_statement);
                try {
                    final int _cursorIndexOfInt = _cursor.getColumnIndexOrThrow("balance");
                    // An empty table yields an empty list, not null.
                    final List<com.zentevo.miku.data.local.room.Balance> _result = new ArrayList<com.zentevo.miku.data.local.room.Balance>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final com.zentevo.miku.data.local.room.Balance _item;
                        _item = new com.zentevo.miku.data.local.room.Balance();
                        final int _tmpInt;
                        _tmpInt = _cursor.getInt(_cursorIndexOfInt);
                        _item.setBalance(_tmpInt);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closed in finally so that a failed read still releases the cursor.
                    _cursor.close();
                }
            }
            
            protected void finalize() {
                // Every run of call reuses the same statement, so it is released only when the
                // callable itself is collected.
                _statement.b();
            }
        });
    }
    
    @java.lang.Override()
    public void insert(com.zentevo.miku.data.local.room.Balance realEnt) {
        // db.h runs only if the insert did not throw. db.g runs in every case.
        db.f();
        try {
            insertionAdapter.a(realEnt);
            db.h();
        } finally {
            db.g();
        }
    }
}
