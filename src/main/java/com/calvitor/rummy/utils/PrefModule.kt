/*
 * Hilt module in the singleton component that supplies one SharedPrefManager for the app, built
 * with the application context so it outlives any activity.
 */
package com.calvitor.rummy.utils

import android.content.Context

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
class PrefModule {

    @Provides
    @Singleton
    fun getSharedPrefManager(@ApplicationContext context: Context):SharedPrefManager {
        return SharedPrefManager(context)
    }
}
