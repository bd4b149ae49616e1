/*
 * Wallet transaction that Gson reads from JSON and that is passed between components as a
 * Parcelable. writeToParcel puts the eleven fields in declaration order, and Android rebuilds the
 * object through CREATOR, which calls the Parcel constructor. A new or reordered field must change
 * the writer and the reader together, or every later field is read from the wrong slot.
 */
package com.calvitor.rummy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

/**
 * One wallet transaction. type: 1 deposit, 2 winning, 3 withdrawal, ... 11 power-up; the amount
 * is split over the five balance parts. created_date follows Constants.DATE_TIME_PATTERN_SERVER.
 */
data class TransactionData(
    @SerializedName("id") val id: String?,
    @SerializedName("type") val type: Int?,
    @SerializedName("sub_type") val sub_type: Int?,
    @SerializedName("status") val status: Int?,
    @SerializedName("created_date") val created_date: String?,
    @SerializedName("after_balance") val after_balance: String?,
    @SerializedName("winning") val winning: Int?,
    @SerializedName("bonus") val bonus: Int?,
    @SerializedName("cashback") val cashback: Int?,
    @SerializedName("deposit") val deposit: Int?,
    @SerializedName("influencer") val influencer: Int?
) : Parcelable {

    /**
     * Reads in the order writeToParcel writes; writeValue keeps a null Int null.
     */
    constructor(src: Parcel) : this(
        src.readString(),
        src.readValue(null) as Int?,
        src.readValue(null) as Int?,
        src.readValue(null) as Int?,
        src.readString(),
        src.readString(),
        src.readValue(null) as Int?,
        src.readValue(null) as Int?,
        src.readValue(null) as Int?,
        src.readValue(null) as Int?,
        src.readValue(null) as Int?
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        // writeValue tags each entry with its type, which costs more bytes than writeInt but lets
        // a null Int come back as null instead of 0.
        dest.writeValue(type)
        dest.writeValue(sub_type)
        dest.writeValue(status)
        dest.writeString(created_date)
        dest.writeString(after_balance)
        dest.writeValue(winning)
        dest.writeValue(bonus)
        dest.writeValue(cashback)
        dest.writeValue(deposit)
        dest.writeValue(influencer)
    }

    /**
     * Named CREATOR so Kotlin emits the static CREATOR field that Parcelable lookup requires.
     */
    companion object CREATOR : Parcelable.Creator<TransactionData> {
        override fun createFromParcel(parcel: Parcel): TransactionData {
            return TransactionData(parcel)
        }

        override fun newArray(size: Int): Array<TransactionData?> {
            // An array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }
}
