/*
 * Holds only two file-private argument keys and nothing else.
 */
package com.calvitor.rummy.home

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
