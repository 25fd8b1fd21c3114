/*
 * Checks the shop reached from the profile tab. Its grid shows a coin header and then one card per
 * goods, and tapping a card opens goods detail with that goods' id. A recreated shop screen, which
 * gets both kept results and its own fresh answers, must not list any row twice.
 */
package com.calvilio.st.biz.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.MainActivity;
import com.calvilio.st.R;
import com.calvilio.st.biz.shop.ui.GoodsDetailActivity;
import com.calvilio.st.biz.shop.ui.ShopMainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

public class ShopTest extends AppTestBase {

    @Test
    public void shopFromProfile() throws Exception {
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        main.findViewById(R.id.shop_icon).performClick();
        ShopMainActivity shop = next(ShopMainActivity.class);

        // the coin header on top, then a card per goods
        RecyclerView grid = shop.findViewById(R.id.recyclerview);
        // Six items means the coin header at position 0 plus five goods; the second condition
        // waits until the first card is laid out before it is read.
        waitFor(() -> grid.getAdapter().getItemCount() == 6 && grid.getLayoutManager().findViewByPosition(1) != null);
        assertEquals("120", text(grid.getLayoutManager().findViewByPosition(0), R.id.coins_number));
        View card = grid.getLayoutManager().findViewByPosition(1);
        assertEquals("硬笔楷书系统课", text(card, R.id.commodity_text));
        // The cost is shown as the plain number, with no currency formatting.
        assertEquals("19900", text(card, R.id.cost_text));

        card.findViewById(R.id.item_card_view).performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // The card passes its goods id as the "goods_id" extra, and the first card's goods is g1.
        assertEquals("g1", detail.getIntent().getStringExtra("goods_id"));
        detail.findViewById(R.id.back).performClick();
        // The back button must finish the detail screen.
        assertTrue(detail.isFinishing());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void recreatedShopShowsEachRowOnce() throws Exception {
        MainActivity main = startLoggedIn();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        main.findViewById(R.id.shop_icon).performClick();
        ActivityController<ShopMainActivity> shop = nextController(ShopMainActivity.class);
        waitFor(() -> ((RecyclerView) shop.get().findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 6);
        // a rotation: the new screen gets the kept results, then its own requests' answers
        shop.recreate();
        // Waiting until no call is running and then idling the main looper delivers every pending
        // answer to the adapter; the count must stay at 6, not grow with duplicate rows.
        waitFor(() -> HttpManager.getInstance().getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
        // Reads the adapter through shop.get(), which after recreate is the new activity instance.
        assertEquals(6, ((RecyclerView) shop.get().findViewById(R.id.recyclerview)).getAdapter().getItemCount());
    }
}
