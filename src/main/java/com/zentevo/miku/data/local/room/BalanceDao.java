/*
 * Declares balance storage access: a stream of all stored balances and an insert of one record.
 */
package com.zentevo.miku.data.local.room;

import io.reactivex.Flowable;

import java.util.List;

public abstract interface BalanceDao {
    
    public abstract Flowable<List<com.zentevo.miku.data.local.room.Balance>> getAll();
    
    public abstract void insert(com.zentevo.miku.data.local.room.Balance balance);
}
