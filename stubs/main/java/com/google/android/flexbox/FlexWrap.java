// Stand-in for the FlexboxLayout library: flex-wrap values.
package com.google.android.flexbox;

public interface FlexWrap {
    int NOWRAP = 0;
    int WRAP = 1;
}
