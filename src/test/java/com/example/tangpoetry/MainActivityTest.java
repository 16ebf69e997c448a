/*
 * Checks that MainActivity adds its three fragments at start, in home, library and my order, and
 * switches among them by hiding and showing. After start only the home fragment is visible, and
 * each tab tap must leave exactly one visible. The fragment objects are fetched once and reused
 * after each tap, which works only because the same instances stay attached.
 */
package com.example.tangpoetry;

import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;

import com.example.tangpoetry.activity.MainActivity;
import com.example.tangpoetry.fragment.HomeFragment;
import com.example.tangpoetry.fragment.LibraryFragment;
import com.example.tangpoetry.fragment.MyFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        TestSupport.clearBus();
        TestSupport.useApi();
    }

    @Test
    public void startsOnHomeAndTabsSwitchFragments() {
        MainActivity main = TestSupport.startMain();
        List<Fragment> fragments = main.getSupportFragmentManager().getFragments();
        Fragment home = fragments.get(0), library = fragments.get(1), my = fragments.get(2);
        assertTrue(home instanceof HomeFragment && library instanceof LibraryFragment && my instanceof MyFragment);
        assertTrue(home.isVisible() && library.isHidden() && my.isHidden());

        // TestSupport.tab waits until the fragment tagged with the index is visible, so the hidden
        // checks that follow see the settled state.
        TestSupport.tab(main, 1);
        assertTrue(home.isHidden() && library.isVisible() && my.isHidden());

        TestSupport.tab(main, 2);
        assertTrue(home.isHidden() && library.isHidden() && my.isVisible());
    }
}
