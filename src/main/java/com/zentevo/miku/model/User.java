/*
 * Holds a user's balance, id and name and carries them through Android Parcels. writeToParcel
 * writes the three values, and CREATOR's createFromParcel hands the parcel to the Parcel
 * constructor, which reads them back in the same order. The no-argument constructor goes through
 * the mask constructor, which fills in defaults and then calls the main constructor, where id and
 * name are checked for null.
 */
package com.zentevo.miku.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Parcelable user holding balance, id and name; only balance has no getter. The constructor takes its
 * arguments as balance, id, name, which differs from the field declaration order.
 */
public final class  User implements Parcelable {
  @NotNull
  private final String name;
  private final double balance;
  @NotNull
  private final String id;

  @NotNull
  public final String getName() {
    return this.name;
  }

  @NotNull
  public final String getId() {
    return this.id;
  }

  /**
   * Returns name, the same value as getName; no separate title is stored.
   */
  @NotNull
  public final String getTitle() {
    return this.name;
  }

  public User(double balance, @NotNull String id, @NotNull String name) {
    // Both checks throw before any field is assigned. Every other constructor ends here or runs
    // its own checks, so a User never holds a null id or name.
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(name, "name");
    this.balance = balance;
    this.id = id;
    this.name = name;
  }

  // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
  public User(double balance, String id, String name, int mask, DefaultConstructorMarker marker) {
    // Defaults are 0.0 for balance and empty strings for id and name.
    this((mask & 1) != 0 ? 0.0D : balance,
            (mask & 2) != 0 ? "" : id,
            (mask & 4) != 0 ? "" : name);
  }

  /**
   * Must stay public, static and named CREATOR for Android unparcelling.
   */
  public static final User.UserCreator CREATOR = new User.UserCreator((DefaultConstructorMarker)null);

  @Override
  public int describeContents() {
    // Returns 0 because the parcel gets only a double and two strings and no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // Written as balance, id, name. The Parcel constructor must read in this same order.
    parcel.writeDouble(this.balance);
    parcel.writeString(this.id);
    parcel.writeString(this.name);
  }

  public static final class UserCreator implements Creator {
    private UserCreator() {
    }

    @NotNull
    public User fromParcel(@NotNull Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return new User(parcel);
    }

    @NotNull
    public User[] newTypedArray(int size) {
      // Java fills a new array with nulls, so the result holds no User until the caller fills it.
      return new User[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      // Creator's untyped entry points forward to the typed fromParcel and newTypedArray.
      return this.fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return this.newTypedArray(size);
    }

    /**
     * Code outside User can only use this constructor, since the no-argument one is private;
     * CREATOR passes null for the marker.
     */
    public UserCreator(DefaultConstructorMarker marker) {
      this();
    }
  }

  public User() {
    // 7 sets all three mask bits, giving balance 0.0 with empty id and name.
    this(0.0D, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
  }

  /**
   * Reads balance, id, name to mirror writeToParcel. A null id or name in the parcel makes the
   * not-null check throw.
   */
  public User(@NotNull Parcel parcel) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    double balance = parcel.readDouble();
    String id = parcel.readString();
    Intrinsics.checkExpressionValueIsNotNull(id, "parcel.readString()");
    String name = parcel.readString();
    Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
    this.balance = balance;
    this.id = id;
    this.name = name;
  }

}
