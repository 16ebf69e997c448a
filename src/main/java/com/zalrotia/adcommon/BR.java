/*
 * Integer ids that data binding uses to name bindable variables, with 0 standing for all
 * properties.
 */
package com.zalrotia.adcommon;

public class BR {
  public static final int _all = 0;

  public static final int baseViewModel = 1;

  public static final int content = 2;

  public static final int isAd = 3;

  public static final int mineViewModel = 4;

  public static final int viewModel = 5;
}
