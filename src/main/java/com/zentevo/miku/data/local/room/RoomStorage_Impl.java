/*
 * Builds the concrete Room database over balance_table. createOpenHelper wires a delegate that
 * creates the schema on first open and checks it after migrations. On every open, the delegate
 * stores the database and starts the invalidation tracker before it runs the registered callbacks.
 * The tracker watches balance_table, which drives the re-queries of BalanceDao_Impl.getAll, and
 * balanceDao hands out one lazily created DAO per database instance.
 */
package com.zentevo.miku.data.local.room;

import java.util.HashMap;
import java.util.HashSet;

public class RoomStorage_Impl extends com.zentevo.miku.data.local.room.RoomStorage {
    private volatile com.zentevo.miku.data.local.room.BalanceDao _balanceDao;
    
    protected android.arch.persistence.db.SupportSQLiteOpenHelper createOpenHelper(android.arch.persistence.room.DatabaseConfiguration configuration) {
        // Delegate version 1 is the schema version, and the identity hash passed here must match
        // the one that createAllTables stores, or Room will not accept an existing file.
        final android.arch.persistence.room.RoomOpenHelper _openCallback = new android.arch.persistence.room.RoomOpenHelper(configuration, new android.arch.persistence.room.RoomOpenHelper.Delegate(1) {
            public void dropAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // Used when Room discards data instead of migrating it, before createAllTables
                // runs again.
                _db.execSQL("DROP TABLE IF EXISTS `balance_table`");
            }
            
            public void createAllTables(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                _db.execSQL("CREATE TABLE IF NOT EXISTS `balance_table` (`id` INTEGER NOT NULL, `balance` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                // room_master_table stores the schema identity hash that Room checks on later
                // opens.
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"f59e13c4afa1250526e8909b69c06772\")");
            }
            
            public void onOpen(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                // The database handle and the invalidation tracker are set before the callbacks
                // run, so the callbacks see a ready database.
                RoomStorage_Impl.this.mDatabase = _db;
                RoomStorage_Impl.this.internalInitInvalidationTracker(_db);
                if (RoomStorage_Impl.this.mCallbacks != null) {
                    for (int _i=0, _size=RoomStorage_Impl.this.mCallbacks.size(); _i<_size; _i++) {
                        RoomStorage_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }
            
            protected void onCreate(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                if (RoomStorage_Impl.this.mCallbacks != null) {
                    for (int _i=0, _size=RoomStorage_Impl.this.mCallbacks.size(); _i<_size; _i++) {
                        RoomStorage_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }
            
            protected void validateMigration(android.arch.persistence.db.SupportSQLiteDatabase _db) {
                final HashMap<String, android.arch.persistence.room.util.TableInfo.Column> _columnsBalanceTable = new HashMap<String, android.arch.persistence.room.util.TableInfo.Column>(2);
                // The arguments are name, SQL type, not-null flag and primary key position: id is
                // key column 1, and balance, with position 0, is not part of the key.
                _columnsBalanceTable.put("id", new android.arch.persistence.room.util.TableInfo.Column("id", "INTEGER", true, 1));
                _columnsBalanceTable.put("balance", new android.arch.persistence.room.util.TableInfo.Column("balance", "INTEGER", true, 0));
                final HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey> _foreignKeysBalanceTable = new HashSet<android.arch.persistence.room.util.TableInfo.ForeignKey>(0);
                final android.arch.persistence.room.util.TableInfo _infoBalanceTable = new android.arch.persistence.room.util.TableInfo("balance_table", _columnsBalanceTable, _foreignKeysBalanceTable);
                final android.arch.persistence.room.util.TableInfo _existingBalanceTable = android.arch.persistence.room.util.TableInfo.read(_db, "balance_table");
                // Any difference from the expected columns, types, nullability or key stops the
                // open with an exception that lists both shapes.
                if (! _infoBalanceTable.equals(_existingBalanceTable)) {
                    throw new IllegalStateException("Migration didn't properly handle balance_table(com.zentevo.miku.data.local.room.Balance).\n"
                            + " Expected:\n" + _infoBalanceTable + "\n"
                            + " Found:\n" + _existingBalanceTable);
                }
            }
        }, "f59e13c4afa1250526e8909b69c06772");
        // The helper opens the file named in the configuration and routes its lifecycle events to
        // the callback above.
        final android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration _sqliteConfig = android.arch.persistence.db.SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
        final android.arch.persistence.db.SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
        return _helper;
    }
    
    protected android.arch.persistence.room.InvalidationTracker createInvalidationTracker() {
        return new android.arch.persistence.room.InvalidationTracker(this, "balance_table");
    }
    
    public void clearAllTables() {
        // Deletes every row of balance_table and keeps the table itself.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `balance_table`");
    }

    public com.zentevo.miku.data.local.room.BalanceDao balanceDao() {
        // The fast path reads the volatile field without locking, and the second null check inside
        // the lock keeps two threads from each creating a DAO.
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
