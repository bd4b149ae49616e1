/*
 * One side-menu row; only its subtitle can be reassigned.
 */
package com.calvitor.rummy.model

data class SideMenuItem(val title: String, var subtitle: String, val icon: Int)
