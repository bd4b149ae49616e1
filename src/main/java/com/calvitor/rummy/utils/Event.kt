/*
 * getContentIfNotHandled yields the content once, then null; peekContent returns it every time.
 */
package com.calvitor.rummy.utils

data class Event<out T>(private val content: T) {
    var hasBeenHandled = false
        private set
    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else content.also { hasBeenHandled = true }
    fun peekContent(): T = content
}
