/*
 * Wraps a wallet API reply (a success flag, an optional message and error code, and optional
 * WalletData) and makes it Parcelable by writing the fields in a fixed order that the Parcel
 * constructor reads back.
 */
package com.calvitor.rummy.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String?,
    @SerializedName("errorType")
    val errorType: Int?,
    @SerializedName("data")
    val data: WalletData?
) : Parcelable {

    constructor(src: Parcel) : this(
        src.readInt() != 0,
        src.readString(),
        if (src.readInt() == 0) null else src.readInt(),
        if (src.readInt() != 0) WalletData(src) else null
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (success) 1 else 0)
        dest.writeString(message)
        errorType?.let {
            dest.writeInt(1)
            dest.writeInt((it))
        } ?: run {
            dest.writeInt(0)
        }
        data?.let {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        } ?: run {
            dest.writeInt(0)
        }

    }

    companion object CREATOR : Parcelable.Creator<WalletResponse> {
        override fun createFromParcel(parcel: Parcel): WalletResponse {
            return WalletResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletResponse?> {
            return arrayOfNulls(size)
        }
    }
}
