/*
 * Checks the order list and detail screens opened from the main screen's profile tab, with orders
 * created straight through the server's order API, as the pay screen creates them.
 * myOrdersFromProfile gives a student 21 orders, then walks through paging, pull-to-refresh, the
 * detail screen with its copy button, and the second tab; refreshWithNoOrdersStops checks that a
 * refresh with nothing to show still ends. newest and date work out the expected top order and its
 * shown date from the records the server stored, and row and text read labels off the screens.
 */
package com.calvilio.st.biz.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.calvilio.android.base.core.network.HttpManager;
import com.calvilio.st.AppTestBase;
import com.calvilio.st.MainActivity;
import com.calvilio.st.R;
import com.calvilio.st.biz.order.ui.MyOrderActivity;
import com.calvilio.st.biz.order.ui.OrderDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.robolectric.util.ReflectionHelpers;

import java.text.SimpleDateFormat;
import java.util.Comparator;
import java.util.Date;
import java.util.Locale;
import java.util.Map;


public class MyOrderTest extends AppTestBase {
    /**
     * The student whose orders newest() looks up; also the receiver mobile written into each
     * order.
     */
    private static final String NEW_PHONE = "13900000018";

    @Test
    public void myOrdersFromProfile() throws Exception {
        // startLoggedIn opens the main screen as the base class's student; the network layer's
        // token is then replaced so that later requests are made as NEW_PHONE.
        MainActivity main = startLoggedIn();
        // from here on a new student, who has bought 21 things (the newest last)
        String token = server.token(NEW_PHONE);
        HttpManager.getInstance().setToken(token);
        // Twenty orders of goods g3, then one of g1 as the newest; the 2 ms pause keeps each
        // createdDate distinct so the order by time is unambiguous.
        for (int i = 0; i < 21; i++) {
            order(token, i < 20 ? "g3" : "g1");
            Thread.sleep(2);
        }
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        // The profile tab must be selected before its order entry can be clicked.
        main.findViewById(R.id.order_layout).performClick();
        MyOrderActivity orders = next(MyOrderActivity.class);
        TabLayout tabs = orders.findViewById(R.id.order_tab_layout);
        assertEquals("课程", tabs.getTabAt(0).getText());
        assertEquals("其他", tabs.getTabAt(1).getText());

        // the first page: 20 rows, newest first, title and date
        waitFor(() -> orders.findViewById(R.id.course_order_recycler_view) != null);
        RecyclerView list = orders.findViewById(R.id.course_order_recycler_view);
        // The first page holds 20 of the 21 orders; a child must also be laid out before row() can
        // read position 0.
        waitFor(() -> list.getAdapter().getItemCount() == 20 && list.getChildCount() > 0);
        // The top row should be the newest order, the g1 one, with its date formatted as the list
        // shows it.
        Map<String, Object> newest = newest();
        assertEquals("硬笔楷书系统课", row(list, R.id.course_name));
        assertEquals(date(newest), row(list, R.id.time_stamp_date));
        // scrolled to the bottom: the next page
        list.smoothScrollToPosition(19);
        waitFor(() -> list.getAdapter().getItemCount() == 21);
        list.scrollToPosition(20);
        waitFor(() -> list.getLayoutManager().findViewByPosition(20) != null);

        // one more order, then a pull to refresh shows it on top of a fresh first page
        order(token, "g2");
        SwipeRefreshLayout swipe = orders.findViewById(R.id.swiper_layout);
        list.scrollToPosition(0);
        // what a pull ends in (its spinner animation does not run here): refreshing, then the listener
        swipe.setRefreshing(true);
        // mListener is SwipeRefreshLayout's private field holding the listener the screen set;
        // calling it directly starts the reload.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        waitFor(() -> !swipe.isRefreshing() && list.getAdapter().getItemCount() == 20 && "毛笔入门系统课".equals(row(list, R.id.course_name)));

        // a row opens its detail: id (with copy), title, date and receiver; unpaid, so no status or amount
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.course_order_item_layout).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // newest() is computed again, since the g2 order has replaced the g1 one as the newest.
        newest = newest();
        assertEquals(newest.get("id"), text(detail, R.id.order_id));
        assertEquals("毛笔入门系统课", text(detail, R.id.course_title));
        assertEquals("", text(detail, R.id.order_status));
        assertFalse(shown(detail.findViewById(R.id.amount_icon)));
        assertEquals(date(newest), text(detail, R.id.order_day));
        assertEquals("李四", text(detail, R.id.user_name));
        assertEquals(NEW_PHONE, text(detail, R.id.mobile));
        assertEquals("广东省广州市天河区体育西路1号", text(detail, R.id.address_detail));
        // The copy button puts the order id on the clipboard and then shows a success toast.
        detail.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(newest.get("id"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitForToast("复制成功");

        // the other tab: its page
        tabs.getTabAt(1).select();
        waitFor(() -> orders.findViewById(R.id.other_without_data_layout) != null);
        // Selecting tab 1 must also move the pager to page 1.
        assertEquals(1, ((ViewPager2) orders.findViewById(R.id.view_pager)).getCurrentItem());
    }

    private static Map<String, Object> newest() {
        // Finds the internal id of NEW_PHONE's student, then that student's order with the
        // greatest createdDate; get() throws if either is missing.
        Object me = server.stored("students").stream().filter(s -> NEW_PHONE.equals(s.get("mobile"))).findFirst().get().get("id");
        return server.stored("orders").stream().filter(o -> me.equals(o.get("studentId")))
                .max(Comparator.comparingLong(o -> (Long) o.get("createdDate"))).get();
    }

    private static String date(Map<String, Object> order) {
        // Formats createdDate, in epoch milliseconds, with the pattern the screens use, three
        // spaces between date and time, in the default time zone.
        return new SimpleDateFormat("yyyy.MM.dd   HH:mm:ss", Locale.CHINA).format(new Date((Long) order.get("createdDate")));
    }

    private static String row(RecyclerView list, int id) {
        View first = list.getLayoutManager().findViewByPosition(0);
        // The label of the view at adapter position 0, or null while that row is not laid out, so
        // a waitFor condition can poll it before the row exists.
        return first == null ? null : ((TextView) first.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** An order as the pay screen creates it. */
    private static void order(String token, String goodsId) throws Exception {
        // pricingInfo names the goods; extraInfo carries the receiver's address, name and mobile,
        // which the detail screen shows later.
        String json = "{\"type\":\"student\",\"pricingInfo\":{\"type\":\"goods\",\"data\":{\"goodsId\":\"" + goodsId + "\"}},"
                + "\"extraInfo\":{\"type\":\"course\",\"data\":{\"address\":\"广东省广州市天河区体育西路1号\",\"name\":\"李四\",\"mobile\":\"" + NEW_PHONE + "\"}}}";
        post(token, "/api/order-info", json);
    }

    @Test
    public void refreshWithNoOrdersStops() {
        // A student who makes no orders in this file, so the list is empty when the refresh runs.
        MainActivity main = startAs("13900000019");
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation_view)).setSelectedItemId(R.id.navigation_person);
        main.findViewById(R.id.order_layout).performClick();
        MyOrderActivity orders = next(MyOrderActivity.class);
        waitFor(() -> orders.findViewById(R.id.swiper_layout) != null);
        SwipeRefreshLayout swipe = orders.findViewById(R.id.swiper_layout);
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        // The spinner must stop even though no orders came back.
        waitFor(() -> !swipe.isRefreshing());
    }
}
