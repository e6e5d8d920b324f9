package com.zentevo.miku.model;

import android.os.Parcel;
import android.os.Parcelable;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Parcelable reward holding value, id and name; only name has a getter. The constructor takes its
 * arguments as value, id, name, which differs from the field declaration order.
 */
public final class  Reward implements Parcelable {
  @NotNull
  private final String name;
  private final double value;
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

  @NotNull
  public final String getTitle() {
    return this.name;
  }

  public Reward(double value, @NotNull String id, @NotNull String name) {
    Intrinsics.checkParameterIsNotNull(id, "id");
    Intrinsics.checkParameterIsNotNull(name, "name");
    this.value = value;
    this.id = id;
    this.name = name;
  }

  // Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
  public Reward(double value, String id, String name, int mask, DefaultConstructorMarker marker) {
    // Defaults are 0.0 for value and empty strings for id and name.
    this((mask & 1) != 0 ? 0.0D : value,
            (mask & 2) != 0 ? "" : id,
            (mask & 4) != 0 ? "" : name);
  }

  /**
   * Must stay public, static and named CREATOR for Android unparcelling.
   */
  public static final Reward.RewardCreator CREATOR = new Reward.RewardCreator((DefaultConstructorMarker)null);

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(@NotNull Parcel parcel, int flags) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    // Written as value, id, name. The Parcel constructor must read in this same order.
    parcel.writeDouble(this.value);
    parcel.writeString(this.id);
    parcel.writeString(this.name);
  }

  public static final class RewardCreator implements Creator {
    private RewardCreator() {
    }

    @NotNull
    public Reward fromParcel(@NotNull Parcel parcel) {
      Intrinsics.checkParameterIsNotNull(parcel, "parcel");
      return new Reward(parcel);
    }

    @NotNull
    public Reward[] newTypedArray(int size) {
      return new Reward[size];
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
      return this.fromParcel(parcel);
    }

    @Override
    public Object[] newArray(int size) {
      return (Object[])this.newTypedArray(size);
    }

    public RewardCreator(DefaultConstructorMarker marker) {
      this();
    }
  }

  public Reward() {
    // 7 sets all three mask bits, giving value 0.0 with empty id and name.
    this(0.0D, (String)null, (String)null, 7, (DefaultConstructorMarker)null);
  }

  /**
   * Reads value, id, name to mirror writeToParcel. A null id or name in the parcel makes the
   * not-null check throw.
   */
  public Reward(@NotNull Parcel parcel) {
    Intrinsics.checkParameterIsNotNull(parcel, "parcel");
    double value = parcel.readDouble();
    String id = parcel.readString();
    Intrinsics.checkExpressionValueIsNotNull(id, "parcel.readString()");
    String name = parcel.readString();
    Intrinsics.checkExpressionValueIsNotNull(name, "parcel.readString()");
    this.value = value;
    this.id = id;
    this.name = name;
  }

}
