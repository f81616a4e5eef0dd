/*
 * Sends the arrived and clicked push broadcasts to the app's own package, each carrying the VIVO
 * push type. It then runs the main looper so the receiver handles both broadcasts. Finally it
 * checks that each of two log tags recorded the push type name.
 */
package xa.telecom.revitalizationt.service;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;

/** A push broadcast reaches the app's receiver, registered in the manifest, through its callbacks. */
@RunWith(RobolectricTestRunner.class)
public class CustomPushMessageReceiverTest {

    /**
     * Scans every log entry under the tag for an exact message match; it is false when the tag has
     * no entries.
     */
    private static boolean logged(String tag, String message) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(message)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void anArrivedAndAClickedPushReachTheReceiver() {
        // Both broadcasts carry the same type, so the assertions only prove that each tag got the
        // message, not which action produced which tag.
        for (String action : new String[]{PushMessageReceiver.ACTION_ARRIVED, PushMessageReceiver.ACTION_CLICKED}) {
            // setPackage limits delivery to the app itself, where the manifest receiver is
            // registered.
            Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
            RuntimeEnvironment.getApplication().sendBroadcast(intent.putExtra(PushMessageReceiver.EXTRA_PUSH_TYPE, PushType.VIVO.name()));
        }
        // Broadcasts are delivered on the main looper, so it must be idled before the logs are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("pushType11111", "====VIVO"));
        assertTrue(logged("pushType", "====VIVO"));
    }
}
