/*
 * Inflates every data-binding layout the generated mapper knows, first in portrait and then in
 * landscape, and checks that each inflation yields a generated binding implementation. tags reads
 * the private key map of the mapper's inner lookup class by reflection. inflateAll drops the other
 * orientation's tags and inflates each remaining layout id once. The portrait test also pins
 * several resource ids, and the landscape test checks that a LiveData-bound KYC type selects the
 * matching option.
 */
package com.calvitor.rummy

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.MutableLiveData
import com.calvitor.rummy.databinding.ActivityGameplayKycBinding
import com.calvitor.rummy.databinding.ActivityWebViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {
    /**
     * The themed wrapper lets attributes from Theme_Rummy resolve while layouts inflate.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Rummy))

    @Suppress("UNCHECKED_CAST")
    private fun tags() = Class.forName("com.calvitor.rummy.DataBinderMapperImpl\$InnerLayoutIdLookup")
        .getDeclaredField("sKeys").apply { isAccessible = true }.get(null) as Map<String, Int>

    /**
     * Ids whose only tags start with the skipped folder drop out, and toSet inflates an id shared
     * by several tags just once.
     */
    private fun inflateAll(skip: String) = tags().filterKeys { !it.startsWith(skip) }.values.toSet().forEach {
        assertTrue(DataBindingUtil.inflate<ViewDataBinding>(inflater, it, null, false).javaClass.name.endsWith("Impl"))
    }

    @Test
    fun portraitLayoutsBindAndKeepTheirIds() {
        inflateAll("layout-land/")
        val web = ActivityWebViewBinding.inflate(inflater)
        assertEquals("ActivityWebViewBindingImpl", web.javaClass.simpleName)
        assertEquals(R.id.webView1, web.webView1.id)
        // Pins the generated R values, so any change in how resource ids are numbered fails here.
        assertEquals(
            listOf(2131558481, 2131364172, 2131558443, 2131231587, 2131952502, 2132017474, 2131689472),
            listOf(R.layout.activity_web_view, R.id.webView1, R.layout.activity_gameplay_kyc, R.drawable.bl5,
                R.string.something, R.style.DialogTheme, R.menu.bottom_nav)
        )
    }

    @Test
    @Config(qualifiers = "land")
    fun landscapeLayoutsBindAndKycTypeSelectsAnOption() {
        inflateAll("layout-port/")
        // LiveData-bound expressions update only while their owner is at least STARTED, which is
        // why the registry is moved to RESUMED below.
        val owner = object : LifecycleOwner {
            val registry = LifecycleRegistry(this)
            override val lifecycle: Lifecycle get() = registry
        }
        owner.registry.currentState = Lifecycle.State.RESUMED
        val kyc = DataBindingUtil.inflate<ActivityGameplayKycBinding>(inflater, R.layout.activity_gameplay_kyc, null, false)
        val kycType = MutableLiveData(0)
        kyc.kycType = kycType
        kyc.lifecycleOwner = owner
        // The first pass binds kycType 0; setting 2 and executing again must select
        // aadhaarNotLinked and deselect aadhaarLinked.
        kyc.executePendingBindings()
        kycType.value = 2
        kyc.executePendingBindings()
        assertTrue(kyc.aadhaarNotLinked.isSelected)
        assertFalse(kyc.aadhaarLinked.isSelected)
        // Under the land qualifier, the registration layout must resolve to its landscape binding
        // class.
        assertEquals("ActivityRegistrationBindingLandImpl",
            DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.activity_registration, null, false).javaClass.simpleName)
    }
}
