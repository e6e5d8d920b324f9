package com.zentevo.miku.data.local.room;

import java.util.HashMap;
import java.util.HashSet;

public class RoomStorage_Impl extends com.zentevo.miku.data.local.room.RoomStorage {
    private volatile com.zentevo.miku.data.local.room.BalanceDao _balanceDao;
    
    /**
     * Builds the helper from the given configuration and wires in the callbacks defined below.
     */
    protected android.arch.b.a.c_2 b(android.arch.b.b.a_2 configuration) {
        final android.arch.b.b.h_2 _openCallback = new android.arch.b.b.h_2(configuration, new android.arch.b.b.h_2.a_2() {
            public void a(android.arch.b.a.b_2 _db) {
                // Drops the only table, so every stored balance is lost.
                _db.c("DROP TABLE IF EXISTS `balance_table`");
            }
            
            public void b(android.arch.b.a.b_2 _db) {
                _db.c("CREATE TABLE IF NOT EXISTS `balance_table` (`id` INTEGER NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                _db.c("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This hash and the string passed after the callbacks are identical; change both
                // together whenever the table definition changes.
                _db.c("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f59e13c4afa1250526e8909b69c06772\")");
            }
            
            public void c(android.arch.b.a.b_2 _db) {
                // The handle is stored before the registered callbacks run, so they already see it
                // set.
                RoomStorage_Impl.this.a = _db;
                RoomStorage_Impl.this.a(_db);
                if (RoomStorage_Impl.this.b != null) {
                    for (int _i=0, _size=RoomStorage_Impl.this.b.size(); _i<_size; _i++) {
                        RoomStorage_Impl.this.b.get(_i).b(_db);
                    }
                }
            }
            
            protected void d(android.arch.b.a.b_2 _db) {
                if (RoomStorage_Impl.this.b != null) {
                    for (int _i=0, _size=RoomStorage_Impl.this.b.size(); _i<_size; _i++) {
                        RoomStorage_Impl.this.b.get(_i).a(_db);
                    }
                }
            }
            
            protected void e(android.arch.b.a.b_2 _db) {
                final HashMap<String, android.arch.b.b.b.a_2.a_3> _columnsBalanceTable = new HashMap<String, android.arch.b.b.b.a_2.a_3>(2);
                // The last argument follows PRIMARY KEY(id): id is at position 1, and balance is 0
                // because it is not part of the key.
                _columnsBalanceTable.put("id", new android.arch.b.b.b.a_2.a_3("id", "INTEGER", true, 1));
                _columnsBalanceTable.put("balance", new android.arch.b.b.b.a_2.a_3("balance", "INTEGER", true, 0));
                final HashSet<android.arch.b.b.b.a_2.b_2> _foreignKeysBalanceTable = new HashSet<android.arch.b.b.b.a_2.b_2>(0);
                final android.arch.b.b.b.a_2 _infoBalanceTable = new android.arch.b.b.b.a_2("balance_table", _columnsBalanceTable, _foreignKeysBalanceTable);
                final android.arch.b.b.b.a_2 _existingBalanceTable = android.arch.b.b.b.a_2.a(_db, "balance_table");
                // Any mismatch in column, type or nullability with the live table stops the open,
                // and the message shows both layouts.
                if (! _infoBalanceTable.equals(_existingBalanceTable)) {
                    throw new IllegalStateException("Migration didn't properly handle balance_table(com.zentevo.miku.data.local.room.Balance).\n"
                            + " Expected:\n" + _infoBalanceTable + "\n"
                            + " Found:\n" + _existingBalanceTable);
                }
            }
        }, "f59e13c4afa1250526e8909b69c06772");
        final android.arch.b.a.c_2.b_2 _sqliteConfig = android.arch.b.a.c_2.b_2.a(configuration.b).a(configuration.c).a(1).a(_openCallback).a();
        final android.arch.b.a.c_2 _helper = configuration.a.a(_sqliteConfig);
        return _helper;
    }
    
    protected android.arch.b.b.d_2 c() {
        return new android.arch.b.b.d_2(this, "balance_table");
    }
    
    /**
     * Double-checked locking. The volatile field lets the fast path skip the lock, and the second
     * null check stops two threads from each creating a DAO.
     */
    public com.zentevo.miku.data.local.room.BalanceDao balanceDao() {
        if (_balanceDao != null) {
            return _balanceDao;
        } else {
            synchronized(this) {
                if(_balanceDao == null) {
                    _balanceDao = new BalanceDao_Impl(this);
                }
                return _balanceDao;
            }
        }
    }
}
