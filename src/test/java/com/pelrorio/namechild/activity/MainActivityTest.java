/*
 * Checks MainActivity's pager. With stored info, the online page fills its list and the popular
 * tab switches to page 2 and loads its articles. Without a log-in, asking for a master order moves
 * the pager but sends the user to log in.
 */
package com.pelrorio.namechild.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.pelrorio.namechild.Await;
import com.pelrorio.namechild.R;
import com.pelrorio.namechild.ScreenTest;
import com.pelrorio.namechild.constant.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends ScreenTest {
    private static RecyclerView list(MainActivity main, int id) {
        return main.findViewById(id);
    }

    @Test
    public void theOnlinePageLoadsAndTheTabsSwitchPages() {
        saveNameInfo("王", "boy", 2);
        MainActivity main = launch(MainActivity.class);
        ViewPager2 pager = main.findViewById(R.id.vp_container);

        RecyclerView online = list(main, R.id.empty_recycler_view);
        // The info card, the product groups and the baby shows.
        Await.until(() -> online.getAdapter().getItemCount() > 20);
        assertEquals(0, pager.getCurrentItem());
        // Page 0 is the online tab, and its title shows in tv_left_title.
        assertEquals(main.getString(R.string.tab_online), ((TextView) main.findViewById(R.id.tv_left_title)).getText());

        click(main, R.id.tv_popular);
        // The popular tab is page 2, and its label is marked selected.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(main.findViewById(R.id.tv_popular).isSelected());
        RecyclerView articles = list(main, R.id.rcv_info_list);
        // The articles list on that page holds 5 items.
        Await.until(() -> articles.getAdapter().getItemCount() == 5);
    }

    @Test
    public void anOrderForTheMasterPageNeedsALogIn() {
        MainActivity main = launch(MainActivity.class);
        main.switchPage(MainActivity.Page.Master, AppConstant.ToDo.Order);

        // The pager still moves to page 1 for Master, while the order itself is refused.
        assertEquals(1, ((ViewPager2) main.findViewById(R.id.vp_container)).getCurrentItem());
        assertEquals(UserLogInActivity.class, started(main));
        assertEquals(main.getString(R.string.tip_not_login), toast());
    }
}
