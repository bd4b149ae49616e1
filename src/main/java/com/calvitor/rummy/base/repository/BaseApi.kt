/*
 * An empty interface; BaseRepository takes one in its constructor.
 */
package com.calvitor.rummy.base.repository

interface BaseApi
