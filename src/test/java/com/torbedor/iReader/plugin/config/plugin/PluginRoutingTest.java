/*
 * Checks under Robolectric that routing jump URLs through the plugin list picks the expected
 * plugin and page, and fills the page bundle from the query. Most tests go through
 * RouterExample.route, where the first plugin with a non-zero match builds the holder. Other tests
 * call match or getHolder on plugins directly to prove that no plugin claims a URL. A shared
 * helper checks the holder fields that every routed page has in common.
 */
package com.torbedor.iReader.plugin.config.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static com.torbedor.iReader.plugin.RouterExample.PLUGINS;

import android.net.Uri;
import android.os.Bundle;

import com.torbedor.iReader.plugin.PluginUtil;
import com.torbedor.iReader.plugin.RouterExample;
import com.torbedor.iReader.plugin.dync.PluginHolder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric supplies working Android Uri and Bundle classes on the JVM, where plain unit tests
 * would hit the stubbed android.jar versions.
 */
@RunWith(RobolectricTestRunner.class)
public class PluginRoutingTest {

    /**
     * Routes with a fresh empty bundle and asserts that a plugin matched, with the expected plugin
     * id, version exactly 0.0, the expected page and no extra. It returns the holder so callers
     * can check its bundle.
     */
    private static PluginHolder route(String url, String pluginId, String pageName) {
        PluginHolder holder = RouterExample.route(url, new Bundle());
        assertNotNull(url, holder);
        assertEquals(pluginId, holder.mPluginId);
        assertEquals(0.0, holder.mPluginVersion, 0.0);
        assertEquals(pageName, holder.mPageName);
        assertNull(holder.mExtra);
        return holder;
    }

    @Test
    public void bookStoreRoutesEachPageWithItsType() {
        Bundle bundle = route("ireaderpro://native/bookstore/channel?key=K",
                "pluginweb_pub_bookstore", "BookStoreFragment").bundle;
        // Channel, book list, category home and category detail share one fragment and are told
        // apart only by type 1 to 4. Their query values keep their names.
        assertEquals(1, bundle.getInt("type"));
        assertEquals("K", bundle.getString("key"));

        bundle = route("ireaderpro://native/bookstore/book_list?sectionId=S",
                "pluginweb_pub_bookstore", "BookStoreFragment").bundle;
        assertEquals(2, bundle.getInt("type"));
        assertEquals("S", bundle.getString("sectionId"));

        bundle = route("ireaderpro://native/bookstore/category_home",
                "pluginweb_pub_bookstore", "BookStoreFragment").bundle;
        assertEquals(3, bundle.getInt("type"));

        bundle = route("ireaderpro://native/bookstore/category_detail?categoryId=C",
                "pluginweb_pub_bookstore", "BookStoreFragment").bundle;
        assertEquals(4, bundle.getInt("type"));
        assertEquals("C", bundle.getString("categoryId"));

        bundle = route("ireaderpro://native/bookstore/rank?sectionId=R",
                "pluginweb_pub_bookstore", "BookRankFragment").bundle;
        assertEquals("R", bundle.getString("sectionId"));
        // containsKey is used because getInt returns 0 for a missing key, and that cannot be told
        // apart from a stored zero.
        assertFalse(bundle.containsKey("type"));
    }

    @Test
    public void webPageUrlMatchesNothing() {
        Bundle bundle = new Bundle();
        bundle.putString("url", "https://example.com/page");
        Uri uri = Uri.parse(Plugin.INTERNAL_WEBFRAGMENT);
        for (Plugin plugin : PLUGINS) {
            assertEquals(plugin.getName(), 0, plugin.match(Plugin.INTERNAL_WEBFRAGMENT, uri, bundle));
        }
    }

    @Test
    public void bookDetailAndSeries() {
        Bundle bundle = route("ireaderpro://native/bookstore/book_detail?bookId=42",
                "pluginweb_pub_bookdetail", "BookDetailFragment").bundle;
        // Trace: bookId=42 is stored under the lowercase key bookid and stays the string "42", not
        // an int.
        assertEquals("42", bundle.getString("bookid"));

        bundle = route("ireaderpro://native/bookstore/series/detail?id=X",
                "pluginweb_pub_bookdetail", "BookSeriesFragment").bundle;
        assertEquals("X", bundle.getString("seriesId"));
        assertEquals(2, bundle.getInt("type"));
    }

    @Test
    public void shortCommentHome() {
        Bundle bundle = route("ireaderpro://native/ugc/short_comment/home?circleId=C",
                "pluginweb_pub_bookstore2", "FeelingFragment").bundle;
        assertEquals("C", bundle.getString("circleId"));
    }

    @Test
    public void calendarHome() {
        Bundle bundle = route("ireaderpro://native/calendar/home?date=2026-12-12",
                "pluginweb_pub_calendar", "CalendarFragment").bundle;
        assertEquals("2026-12-12", bundle.getString("date"));
    }

    @Test
    public void minePages() {
        route("page://main/com.torbedor.iReader.ui.fragment.MineFragment", "pluginweb_pub_mine", "MineFragment");
        route("ireaderpro://native/user/account", "pluginweb_pub_mine", "MineAccountFragment");
        route("ireaderpro://native/user/purchased_record", "pluginweb_pub_mine", "PurchasedBookFragment");
        route("ireaderpro://native/user/trade_record", "pluginweb_pub_mine", "RecordFragment");
        route("ireaderpro://native/user/voucher_record", "pluginweb_pub_mine", "VoucherFragment");
    }

    @Test
    public void ownerPages() {
        Bundle bundle = route("ireaderpro://native/owner/personal/home?type=3&id=9",
                "pluginweb_pub_owner", "OwnerDetailFragment").bundle;
        // Here numeric query values are stored as ints: type=3 and id=9 come back through getInt,
        // unlike the string values other plugins keep.
        assertEquals(3, bundle.getInt("type"));
        assertEquals(9, bundle.getInt("id"));

        bundle = route("ireaderpro://native/owner/program/home?pid=5",
                "pluginweb_pub_owner", "ShowDetailFragment").bundle;
        assertEquals(5, bundle.getInt("pid"));
        // Program home also adds a newActivity flag that is not in the query.
        assertTrue(bundle.getBoolean("newActivity"));

        bundle = route("ireaderpro://native/owner/program/list?sid=S",
                "pluginweb_pub_owner", "ShowListFragment").bundle;
        assertEquals("S", bundle.getString("sid"));
    }

    @Test
    public void ownerPluginUrlReachesProgramPage() {
        Bundle bundle = route(PluginUtil.makePluginUrl("pluginweb_pub_owner", "ShowDetailFragment") + "?pid=7",
                "pluginweb_pub_owner", "ShowDetailFragment").bundle;
        assertEquals(7, bundle.getInt("pid"));
        assertTrue(bundle.getBoolean("newActivity"));
    }

    @Test
    public void ownerSkipsBadNumbers() {
        Bundle bundle = route("ireaderpro://native/owner/personal/home?type=3&id=x",
                "pluginweb_pub_owner", "OwnerDetailFragment").bundle;
        assertEquals(3, bundle.getInt("type"));
        // A non-numeric id is left out rather than failing the route, while type=3 is still
        // parsed.
        assertFalse(bundle.containsKey("id"));

        bundle = route("ireaderpro://native/owner/program/home?pid=x",
                "pluginweb_pub_owner", "ShowDetailFragment").bundle;
        assertFalse(bundle.containsKey("pid"));
        assertTrue(bundle.getBoolean("newActivity"));
    }

    @Test
    public void searchNeverMatchesAndHasNoHolder() {
        String url = "ireaderpro://native/search";
        Plugin search = new SearchPlugin();
        assertEquals(0, search.match(url, Uri.parse(url), new Bundle()));
        // Target 1 is passed directly to bypass match, yet getHolder still returns null.
        assertNull(search.getHolder(url, Uri.parse(url), new Bundle(), 1));
    }

    @Test
    public void emptyAndUnknownUrlsMatchNothing() {
        // An empty string and an unknown native path must both be rejected by every plugin.
        for (String url : new String[]{"", "ireaderpro://native/unknown/page"}) {
            Uri uri = Uri.parse(url);
            for (Plugin plugin : PLUGINS) {
                assertEquals(plugin.getName() + " " + url, 0, plugin.match(url, uri, new Bundle()));
                // autoDownload is checked here for every plugin and must be true for each.
                assertTrue(plugin.autoDownload());
            }
            assertNull(RouterExample.route(url, new Bundle()));
        }
    }

    @Test
    public void nullBundleComesBackNew() {
        // A null bundle is passed in, yet the holder still carries a new bundle with the parsed
        // bookid.
        PluginHolder holder = RouterExample.route("ireaderpro://native/bookstore/book_detail?bookId=42", null);
        assertEquals("42", holder.bundle.getString("bookid"));
        assertNotNull(RouterExample.route("ireaderpro://native/user/account", null).bundle);
    }
}
