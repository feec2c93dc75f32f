/*
 * Checks MultiRoleHandler.handlePurchases against Purchase objects built from purchase JSON. A
 * real GameActivity is used, so the handler can set adsRemoved and write KEY_REMOVE_ADS to its
 * preferences. The three calls run in order on one activity, so each assertion sees the state the
 * previous call left.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.billingclient.api.Purchase;
import com.pizzamedia.GameActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {

    // Purchased and acknowledged remove_ads removes ads; a pending one brings them back; other products are skipped.
    @Test
    public void removeAdsPurchasesSetTheFlag() throws Exception {
        GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
        MultiRoleHandler handler = new MultiRoleHandler(activity, 0);
        Purchase other = new Purchase("{\"productIds\":[\"coins_100\"],\"purchaseState\":0,\"acknowledged\":true}");

        handler.handlePurchases(List.of(other));
        assertFalse(activity.adsRemoved);
        assertFalse(activity.preferences.contains("KEY_REMOVE_ADS"));

        // The other product comes after remove_ads and does not clear the flag it set.
        handler.handlePurchases(List.of(new Purchase("{\"productId\":\"remove_ads\",\"purchaseState\":0,\"acknowledged\":true}"), other));
        assertTrue(activity.adsRemoved);
        assertTrue(activity.preferences.getBoolean("KEY_REMOVE_ADS", false));

        handler.handlePurchases(List.of(new Purchase("{\"productIds\":[\"remove_ads\"],\"purchaseState\":4,\"acknowledged\":false}")));
        assertFalse(activity.adsRemoved);
        assertFalse(activity.preferences.getBoolean("KEY_REMOVE_ADS", true));
    }
}
