/*
 * Declares the Room database for the app, which exposes one balance DAO.
 */
package com.zentevo.miku.data.local.room;

import android.arch.persistence.room.RoomDatabase;

public abstract class RoomStorage extends RoomDatabase {
    
    public abstract com.zentevo.miku.data.local.room.BalanceDao balanceDao();
    
    public RoomStorage() {
        super();
    }
}
