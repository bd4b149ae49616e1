/*
 * An open base class that accepts a BaseApi without storing it.
 */
package com.calvitor.rummy.base.repository

open class BaseRepository(baseApi: BaseApi)
