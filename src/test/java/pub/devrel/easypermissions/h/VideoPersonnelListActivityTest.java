/*
 * Opens VideoPersonnelListActivity as the farmer account with "appidentity" set to "1". It checks
 * the online grid workers listed for the farmer's village: the count text, its label, and the two
 * names in the backend's order. It ends by tapping OK with nobody picked, which must only show a
 * toast.
 */
package pub.devrel.easypermissions.h;

import static backend.AppSession.click;
import static backend.AppSession.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import app.model.ItemModel;
import backend.AppSession;
import xa.telecom.revitalizationt.R;

@RunWith(RobolectricTestRunner.class)
public class VideoPersonnelListActivityTest {

    @Rule
    public final AppSession.SignedIn session = new AppSession.SignedIn("13800000002", "Farmer@123");

    @Test
    public void listsTheGridWorkersOnlineInTheFarmersVillage() throws Exception {
        VideoPersonnelListActivity activity = Robolectric.buildActivity(VideoPersonnelListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), VideoPersonnelListActivity.class).putExtra("appidentity", "1"))
                .setup().get();
        TextView count = activity.findViewById(R.id.content);
        // The count view stays empty until the list reply is handled, so non-empty text marks the
        // load as done.
        waitFor(() -> count.getText().length() > 0);

        assertEquals("2", count.getText().toString());
        assertEquals("当前网格员在线人数：", ((TextView) activity.findViewById(R.id.video_personnel_tv_num)).getText().toString());
        GridView grid = activity.findViewById(R.id.video_personnel_gridview);
        // The grid's size must match the count text of 2. Its items are ItemModel, and they must
        // keep the order the backend gave.
        assertEquals(2, grid.getAdapter().getCount());
        assertEquals("刘志强", ((ItemModel) grid.getAdapter().getItem(0)).getName());
        assertEquals("陈晓燕", ((ItemModel) grid.getAdapter().getItem(1)).getName());

        // No call is placed before someone is picked.
        click(activity.findViewById(R.id.video_personnel_tv_ok));
        assertEquals("请先选择工作人员", ShadowToast.getTextOfLatestToast());
    }
}
