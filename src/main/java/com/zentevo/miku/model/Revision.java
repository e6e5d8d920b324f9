/*
 * Android model of one revision: request text, stored image values and their URL fields, result
 * text, creation time, coins spent and flags. It travels as a Parcelable: writeToParcel flattens
 * the fields in a fixed order, and CREATOR rebuilds them through the Parcel constructor. The URL
 * fields and number are changed through setters, while the other fields are fixed once built. The
 * default and masked constructors fill omitted values with empty strings, zero, false and the
 * current time.
 */
package com.zentevo.miku.model;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Date;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Parcelable record of a request and its generated results. Of the mutable fields, only number
 * and the two URL fields have setters.
 */
public final class Revision implements Parcelable {
	private final String requestText;
	private final String resultMiniImage;
	private final String resultImage;
	/**
	 * Non-null throughout: the constructors check it, and its setter rejects null. RevisionMapper
	 * starts it as an empty string.
	 */
	private String resultMiniImageUrl;
	private String resultImageUrl;
	private final String resultText;
	private final Date createdAt;
	/**
	 * Kept as a double with no rounding, so 2.5 coins round-trips through a Parcel as 2.5.
	 */
	private final double coinsSpent;
	private final boolean isDeactivated;
	/**
	 * Starts at 0 when built by RevisionMapper and can later be changed through setNumber.
	 */
	private int number;
	/**
	 * No setter here; only the constructors assign it.
	 */
	private boolean isOriginal;



	public final String getResultMiniImage() {
		return this.resultMiniImage;
	}

	/**
	 * Accepts any int, negatives included.
	 */
	public final void setNumber(int number) {
		this.number = number;
	}

	/**
	 * Rejecting null keeps this field non-null, so writeToParcel never writes a null string that
	 * the Parcel constructor's check would refuse.
	 */
	public final void setResultMiniImageUrl(@NotNull String resultMiniImageUrl) {
		Intrinsics.checkParameterIsNotNull(resultMiniImageUrl, "<set-?>");
		this.resultMiniImageUrl = resultMiniImageUrl;
	}


	public final String getResultImage() {
		return this.resultImage;
	}

	/**
	 * Same null rule as the mini image URL setter, for the same round-trip reason.
	 */
	public final void setResultImageUrl(@NotNull String resultImageUrl) {
		Intrinsics.checkParameterIsNotNull(resultImageUrl, "<set-?>");
		this.resultImageUrl = resultImageUrl;
	}

	public final String getResultMiniImageUrl() {
		return this.resultMiniImageUrl;
	}

	public final String getResultImageUrl() {
		return this.resultImageUrl;
	}

	/**
	 * The same Date object is returned on every call, so changes a caller makes to it are seen by
	 * this record.
	 */
	@NotNull
	public final Date getCreatedAt() {
		return this.createdAt;
	}

	public final int getNumber() {
		return this.number;
	}

	public final boolean isOriginal() {
		return this.isOriginal;
	}

	/**
	 * The six strings and createdAt must be non-null. coinsSpent and number are stored without any
	 * range check.
	 */
	public Revision(String requestText, String resultMiniImage, String resultImage, String resultMiniImageUrl, String resultImageUrl, String resultText, Date createdAt, double coinsSpent, boolean isDeactivated, int number, boolean isOriginal) {
		Intrinsics.checkParameterIsNotNull(requestText, "requestText");
		Intrinsics.checkParameterIsNotNull(resultMiniImage, "resultMiniImage");
		Intrinsics.checkParameterIsNotNull(resultImage, "resultImage");
		Intrinsics.checkParameterIsNotNull(resultMiniImageUrl, "resultMiniImageUrl");
		Intrinsics.checkParameterIsNotNull(resultImageUrl, "resultImageUrl");
		Intrinsics.checkParameterIsNotNull(resultText, "resultText");
		Intrinsics.checkParameterIsNotNull(createdAt, "createdAt");
		this.requestText = requestText;
		this.resultMiniImage = resultMiniImage;
		this.resultImage = resultImage;
		this.resultMiniImageUrl = resultMiniImageUrl;
		this.resultImageUrl = resultImageUrl;
		this.resultText = resultText;
		this.createdAt = createdAt;
		this.coinsSpent = coinsSpent;
		this.isDeactivated = isDeactivated;
		this.number = number;
		this.isOriginal = isOriginal;
	}

	// Kotlin default-argument constructor: a set bit in mask selects the default for that parameter.
	public Revision(String requestText, String resultMiniImage, String resultImage, String resultMiniImageUrl, String resultImageUrl, String resultText, Date createdAt, double coinsSpent, boolean isDeactivated, int number, boolean isOriginal, int mask, DefaultConstructorMarker marker) {
		// Mask bits 1 … 1024 select defaults for the eleven parameters in order. A defaulted
		// createdAt is new Date() at construction time, so two default records usually differ in
		// createdAt.
		this((mask & 1) != 0 ? "" : requestText,
				(mask & 2) != 0 ? "" : resultMiniImage,
				(mask & 4) != 0 ? "" : resultImage,
				(mask & 8) != 0 ? "" : resultMiniImageUrl,
				(mask & 16) != 0 ? "" : resultImageUrl,
				(mask & 32) != 0 ? "" : resultText,
				(mask & 64) != 0 ? new Date() : createdAt,
				(mask & 128) != 0 ? 0.0D : coinsSpent,
				(mask & 256) != 0 ? false : isDeactivated,
				(mask & 512) != 0 ? 0 : number,
				(mask & 1024) != 0 ? false : isOriginal);
	}

	/**
	 * Must stay public, static and named CREATOR for Android to rebuild records from a Parcel.
	 */
	public static final Revision.RevisionCreator CREATOR = new Revision.RevisionCreator((DefaultConstructorMarker)null);

	/**
	 * Zero tells Android the parcel holds no file descriptors.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(@NotNull Parcel parcel, int flags) {
		// Write order is six strings, createdAt, coinsSpent, isDeactivated, number, isOriginal. The
		// Parcel constructor reads in the same order, so adding or moving a field means changing
		// both.
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		parcel.writeString(this.requestText);
		parcel.writeString(this.resultMiniImage);
		parcel.writeString(this.resultImage);
		parcel.writeString(this.resultMiniImageUrl);
		parcel.writeString(this.resultImageUrl);
		parcel.writeString(this.resultText);
		// Stored as milliseconds since the epoch, which is all the precision a Date holds. For
		// example, a createdAt of 1500 ms round-trips as 1500.
		parcel.writeLong(this.createdAt.getTime());
		parcel.writeDouble(this.coinsSpent);
		// Booleans go out as one byte, 1 or 0. The reader treats any non-zero byte as true.
		parcel.writeByte((byte)(this.isDeactivated?1:0));
		parcel.writeInt(this.number);
		parcel.writeByte((byte)(isOriginal?1:0));
	}

	/**
	 * Rebuilds Revision objects for Android's Parcel machinery; the untyped Creator methods
	 * forward to the typed helpers.
	 */
	public static final class RevisionCreator implements Creator {
		/**
		 * Private, so instances are made only through the marker constructor, which is how CREATOR
		 * is built.
		 */
		private RevisionCreator() {
		}

		@NotNull
		public Revision fromParcel(@NotNull Parcel parcel) {
			Intrinsics.checkParameterIsNotNull(parcel, "parcel");
			// Reading happens in the Parcel constructor, which follows writeToParcel's order.
			return new Revision(parcel);
		}

		@NotNull
		public Revision[] newTypedArray(int size) {
			// Every slot starts null; a size of 3 gives three null entries.
			return new Revision[size];
		}

		@Override
		public Object createFromParcel(Parcel parcel) {
			// Untyped entry point; it returns the same Revision that fromParcel builds.
			return this.fromParcel(parcel);
		}

		@Override
		public Object[] newArray(int size) {
			return this.newTypedArray(size);
		}


		/**
		 * Ignores its argument and delegates to the private constructor; CREATOR passes null.
		 */
		public RevisionCreator(DefaultConstructorMarker marker) {
			this();
		}
	}
	public Revision() {
		// 2047 = 2^11 - 1 sets all eleven mask bits. Every field takes its default, including
		// createdAt set to the current time.
		this((String)null, (String)null, (String)null, (String)null, (String)null, (String)null, (Date)null, 0.0D, false, 0, false, 2047, (DefaultConstructorMarker)null);
	}

	/**
	 * A null string anywhere in the parcel makes its not-null check throw before any field is
	 * assigned.
	 */
	public Revision(@NotNull Parcel parcel) {
		Intrinsics.checkParameterIsNotNull(parcel, "parcel");
		String requestText = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(requestText, "parcel.readString()");
		String resultMiniImage = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(resultMiniImage, "parcel.readString()");
		String resultImage = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(resultImage, "parcel.readString()");
		String resultMiniImageUrl = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(resultMiniImageUrl, "parcel.readString()");
		String resultImageUrl = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(resultImageUrl, "parcel.readString()");
		String resultText = parcel.readString();
		Intrinsics.checkExpressionValueIsNotNull(resultText, "parcel.readString()");
		// createdAt needs no not-null check, because a Date built from any long is never null.
		Date createdAt = new Date(parcel.readLong());
		double coinsSpent = parcel.readDouble();
		boolean isDeactivated = parcel.readByte() != (byte) 0;
		int number = parcel.readInt();
		boolean isOriginal = parcel.readByte() != (byte) 0;
		this.requestText = requestText;
		this.resultMiniImage = resultMiniImage;
		this.resultImage = resultImage;
		this.resultMiniImageUrl = resultMiniImageUrl;
		this.resultImageUrl = resultImageUrl;
		this.resultText = resultText;
		this.createdAt = createdAt;
		this.coinsSpent = coinsSpent;
		this.isDeactivated = isDeactivated;
		this.number = number;
		this.isOriginal = isOriginal;
	}
}
