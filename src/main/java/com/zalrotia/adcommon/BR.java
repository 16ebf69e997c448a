package com.zalrotia.adcommon;

public class BR {
  public static final int _all = 0;

  /**
   * Assigned in the static block, so unlike the other ids this is not a compile-time constant and
   * cannot be used as a switch case label.
   */
  public static final int baseViewModel;

  public static final int content = 2;

  public static final int isAd = 3;

  public static final int mineViewModel = 4;

  public static final int viewModel = 5;

  static {
    baseViewModel = 1;
  }
}
