/*
 * Holds one account balance decoded from the "balance" JSON key, with equality by that value and a
 * hash equal to the balance itself.
 */
package com.zentevo.miku.data.entity;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AccountBalanceEntity {

    @SerializedName("balance")
    private final int balance;

    public final int getBalance() {
        return this.balance;
    }

    public AccountBalanceEntity(int balance) {
        this.balance = balance;
    }

    // Applies defaults for the arguments flagged in the mask.
    public AccountBalanceEntity(int balance, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        this((mask & 1) != 0 ? -1 : balance);
    }

    /**
     * Sets mask bit 1, so a no-argument instance holds -1, not 0; Gson builds objects through a
     * no-argument constructor when one exists, so JSON lacking "balance" leaves -1.
     */
    public AccountBalanceEntity() {
        this(0, 1, null);
    }

    public boolean equals(Object obj) {
        if (!(this == obj || ((obj instanceof AccountBalanceEntity) && this.balance == ((AccountBalanceEntity) obj).balance))) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.balance;
    }

    public String toString() {
        return "AccountBalanceEntity(balance=" + this.balance + ")";
    }
}
