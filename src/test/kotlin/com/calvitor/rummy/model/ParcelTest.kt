/*
 * Round-trips Parcelable models through a Parcel, as Intent extras carry them, and compares what
 * comes back. roundTrip writes the value, rewinds to position 0 and reads it back with the model's
 * CREATOR.
 */
package com.calvitor.rummy.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The models that screens hand on as Intent extras come back whole, nulls included. */
@RunWith(RobolectricTestRunner::class)
class ParcelTest {
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        // Without rewinding, createFromParcel would start reading at the end of the written data.
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel)
    }

    @Test
    fun profileAndTransactionSurviveParcel() {
        val profile = Gson().fromJson(
            """{"success":true,"data":{"name":"Asha","email":"a@b.c","wallet":150,"kycVerified":true,"emailVerified":false,"referral_code":"R1"}}""",
            ProfileResponse::class.java
        )
        // The JSON has no mobile or image, so both must come back null; wallet is a JSON number
        // but is read as the string "150".
        val d = roundTrip(profile, ProfileResponse.CREATOR).data
        assertEquals(listOf("Asha", "a@b.c", null, null, "150", true, false, "R1"),
            listOf(d.name, d.email, d.mobile, d.image, d.wallet, d.kycVerified, d.emailVerified, d.referral_code))

        val t = TransactionData("t1", 1, 15, null, "2024-03-05 14:30:00.000", "250", 0, 5, null, 100, 0)
        // assertEquals relies on equals, so TransactionData needs value equality here; its null
        // fields exercise null handling.
        assertEquals(t, roundTrip(t, TransactionData.CREATOR))
    }
}
