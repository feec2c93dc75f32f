/*
 * Runs DispatchHolder next to a launched GameActivity to check three of its jobs: loading the
 * default shader programs into a list, forwarding a billing activity's result to its
 * ResultReceiver and finishing that activity, and storing app-link campaign ids in preferences.
 * Each DispatchHolder is built around a target and an int. The tests read back the target, or what
 * was handed on to it, to see the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.android.billingclient.api.ProxyBillingActivityV2;
import com.pizzamedia.GameActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DispatchAppTest {
    /**
     * A null intent launches the activity with its default intent; setup takes it through create,
     * start and resume.
     */
    private GameActivity launch(Intent intent) {
        return (intent == null ? Robolectric.buildActivity(GameActivity.class)
                : Robolectric.buildActivity(GameActivity.class, intent)).setup().get();
    }

    @Test
    public void defaultShadersLoadInOrderOnce() {
        launch(null);
        DispatchHolder holder = new DispatchHolder(10);
        // Loading twice checks that the second call adds nothing: the list still holds six
        // distinct programs in a fixed order.
        holder.loadDefaultShaders();
        holder.loadDefaultShaders();
        List<?> programs = (List<?>) holder.target;
        assertEquals(List.of(ShaderProgram.colored(), ShaderProgram.coloredTextured(), ShaderProgram.texturedUniformColor, ShaderProgram.textured(), ShaderProgram.textureSelect, ShaderProgram.interpolatedTextureSelect), programs);
        assertEquals(6, new HashSet<>(programs).size());
        // Marking a program compiled and loading it again resets the flag without adding a
        // duplicate.
        ShaderProgram.textureSelect.compiled = true;
        holder.loadShaderProgram(ShaderProgram.textureSelect);
        assertFalse(ShaderProgram.textureSelect.compiled);
        assertEquals(6, programs.size());
        // A null program is refused with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> holder.loadShaderProgram(null));
        ShaderProgram.interpolatedTextureSelect.compiled = true;
        // unmarkShaderPrograms clears the compiled flag on loaded programs, and
        // clearShaderPrograms then empties the list itself.
        holder.unmarkShaderPrograms();
        assertFalse(ShaderProgram.interpolatedTextureSelect.compiled);
        holder.clearShaderPrograms();
        assertTrue(programs.isEmpty());
    }

    @Test
    public void billingResultReachesReceiverAndActivityFinishes() {
        launch(null);
        List<Object> received = new ArrayList<>();
        ProxyBillingActivityV2 activity = Robolectric.buildActivity(ProxyBillingActivityV2.class).setup().get();
        // The receiver records the code and the k extra, so the test sees exactly what was
        // forwarded.
        activity.m = new ResultReceiver(null) {
            protected void onReceiveResult(int code, Bundle data) {
                received.add(code);
                received.add(data == null ? null : data.getString("k"));
            }
        };
        // RESPONSE_CODE 0 with RESULT_OK should reach the receiver as code 0 with the extras
        // intact, and log nothing.
        Intent data = new Intent().putExtra("RESPONSE_CODE", 0).putExtra("k", "v");
        new DispatchHolder(activity, 0).finishBillingActivity(new ActivityResult(Activity.RESULT_OK, data));
        assertEquals(List.of(0, "v"), received);
        assertTrue(activity.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("ProxyBillingActivityV2").isEmpty());
        // A cancelled result with no data still reaches the receiver, as code 6 with null extras,
        // and logs two lines under the ProxyBillingActivityV2 tag.
        new DispatchHolder(activity, 0).finishBillingActivity(new ActivityResult(Activity.RESULT_CANCELED, null));
        assertEquals(6, received.get(2));
        assertNull(received.get(3));
        assertEquals(2, ShadowLog.getLogsForTag("ProxyBillingActivityV2").size());
    }

    /** Launches GameActivity with the data Uri and bundle ids, then stores its app-link campaign ids. */
    private String storedCampaignIds(String uri, String bundleIds) {
        Intent intent = new Intent();
        if (uri != null) {
            intent.setData(Uri.parse(uri));
        }
        if (bundleIds != null) {
            Bundle bundle = new Bundle();
            bundle.putString("campaign_ids", bundleIds);
            intent.putExtra("al_applink_data", bundle);
        }
        GameActivity activity = launch(intent);
        DispatchHolder holder = new DispatchHolder(0);
        // Preferences are cleared first so that a value left by an earlier call can't pass for
        // this one's.
        holder.getPreferences().edit().clear().commit();
        holder.handleAppLinkIntent(activity);
        return holder.getPreferences().getString("campaign_ids", null);
    }

    @Test
    public void appLinkCampaignIdsPreferTheUriThenTheBundle() {
        // The al_applink_data query parameter holds URL-encoded JSON; when it parses, its
        // campaign_ids win over the bundle's.
        String json = Uri.encode("{\"campaign_ids\":\"from-uri\"}");
        assertEquals("from-uri", storedCampaignIds("game://open?al_applink_data=" + json, "from-bundle"));
        // Broken JSON falls back to the bundle, as does a uri without the parameter; with no
        // bundle, or with no data uri at all, nothing is stored.
        assertEquals("from-bundle", storedCampaignIds("game://open?al_applink_data=%7Bbroken", "from-bundle"));
        assertEquals("from-bundle", storedCampaignIds("game://open", "from-bundle"));
        assertNull(storedCampaignIds("game://open", null));
        assertNull(storedCampaignIds(null, "from-bundle"));
    }
}
