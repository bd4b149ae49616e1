/*
 * Checks that the app's resources load under Robolectric: the app name reads "Rummy" and its
 * generated id has a fixed value.
 */
package com.calvitor.rummy

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SetupTest {
    @Test
    fun appResources() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("Rummy", ctx.getString(R.string.app_name))
        assertEquals(2131951688, R.string.app_name)
    }
}
