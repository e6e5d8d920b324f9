/*
 * Holds one balance record: an integer id and amount plus a string that equals, hashCode and
 * toString include but that the insert query in BalanceDao_Impl never binds. The amount is the
 * only field with a setter, and the query path uses it to fill rows read back from the database.
 */
package com.zentevo.miku.data.local.room;

public final class Balance {
    private int id;
    private int balance;
    private String ignored;
    
    public Balance() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments take their defaults: id 0, balance
        // 0, ignored null.
        this(0, 0, null, 7, null);
    }
    
    public Balance(int id, int balance, String ignored) {
        this.id = id;
        this.balance = balance;
        this.ignored = ignored;
    }
    
    // Each set bit of mask replaces the matching argument with its default value.
    public Balance(int id, int balance, String ignored, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0 : id, (mask & 2) != 0 ? 0 : balance, (mask & 4) != 0 ? (String) null : ignored);
    }
    
    public final int getId() {
        return id;
    }
    
    public final void setBalance(int balance) {
        this.balance = balance;
    }
    
    public final int getBalance() {
        return balance;
    }
    
    @java.lang.Override()
    public boolean equals(java.lang.Object other) {
        if (this != other) {
            if (!(other instanceof Balance)) {
                return false;
            }
            Balance that = (Balance) other;
            if (id != that.id || balance != that.balance
                    || !(ignored == null ? that.ignored == null : ignored.equals(that.ignored))) {
                return false;
            }
        }
        return true;
    }
    
    @java.lang.Override()
    public int hashCode() {
        // Example: id 1, balance 2 and ignored null give (1*31+2)*31 = 1023, plus 0, so 1023.
        int result = (id * 31 + balance) * 31;
        return (ignored != null ? ignored.hashCode() : 0) + result;
    }
    
    @java.lang.Override()
    public java.lang.String toString() {
        return "Balance(id=" + id + ", balance=" + balance + ", ignored=" + ignored + ")";
    }
}
