// Stand-in for the FlexboxLayout library: align-items values.
package com.google.android.flexbox;

public interface AlignItems {
    int FLEX_START = 0;
    int STRETCH = 4;
}
