/*
 * Android data-binding property ids; _all, 0, stands for all properties together.
 */
package com.calvitor.rummy;

public class BR {
  public static final int _all = 0;

  public static final int isVisible = 1;

  public static final int kycType = 2;
}
