/*
 * Holds a wallet summary that Gson decodes from the JSON keys named in the SerializedName
 * annotations, and lets it travel through an Android Parcel. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. CREATOR is what the framework calls to rebuild instances through that
 * constructor.
 */
package com.calvitor.rummy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletData(
    @SerializedName("total")
    var total: String,
    @SerializedName("deposit")
    var deposit: String?,
    @SerializedName("winning")
    var winning: String?,
    @SerializedName("bonus")
    var bonus: String?,
    @SerializedName("cashback")
    var cashback: String?,
    @SerializedName("influencer")
    var influencer: String?,
    @SerializedName("referedEarn")
    var referedEarn: String?,
    @SerializedName("referralCode")
    var referralCode: String?,
    @SerializedName("email")
    var email: String?,
    @SerializedName("kycVerified")
    var kycVerified: Boolean,
    @SerializedName("totalWithdrawal")
    var totalWithdrawal: Double?,
    @SerializedName("totalDeposit")
    var totalDeposit: Double?,
    @SerializedName("taxPaidAmount")
    var taxPaidAmount: Double?
) : Parcelable {

    /**
     * Reads must mirror writeToParcel exactly: nine strings, an int for kycVerified, then three
     * flag-and-double pairs, and a reordered field would shift every later read. A null total read
     * back becomes an empty string, since the property is non-null.
     */
    constructor(src: Parcel) : this(
        src.readString() ?: "",
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readString(),
        src.readInt() != 0,
        if (src.readInt() == 0) null else src.readDouble(),
        if (src.readInt() == 0) null else src.readDouble(),
        if (src.readInt() == 0) null else src.readDouble()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(total)
        dest.writeString(deposit)
        dest.writeString(winning)
        dest.writeString(bonus)
        dest.writeString(cashback)
        dest.writeString(influencer)
        dest.writeString(referedEarn)
        dest.writeString(referralCode)
        dest.writeString(email)
        // Booleans are written as 1 or 0, and the constructor treats any nonzero int as true.
        dest.writeInt(if (kycVerified) 1 else 0)
        // Nullable values are written as a presence flag followed by the value
        totalWithdrawal?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run { dest.writeInt(0) }
        totalDeposit?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run { dest.writeInt(0) }
        taxPaidAmount?.let {
            dest.writeInt(1)
            dest.writeDouble(it)
        } ?: run { dest.writeInt(0) }
    }

    /**
     * Named CREATOR because Android's Parcelable contract looks for a static field with that name.
     */
    companion object CREATOR : Parcelable.Creator<WalletData> {
        override fun createFromParcel(parcel: Parcel): WalletData {
            return WalletData(parcel)
        }

        override fun newArray(size: Int): Array<WalletData?> {
            return arrayOfNulls(size)
        }
    }
}
