package com.zentevo.miku.data.local.room;

import android.arch.b.b.f_2;

/**
 * Declares the DAO accessors; RoomStorage_Impl supplies balanceDao.
 */
public abstract class RoomStorage extends f_2 {
    
    public abstract com.zentevo.miku.data.local.room.BalanceDao balanceDao();
    
    public RoomStorage() {
        super();
    }
}
