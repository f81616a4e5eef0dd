/*
 * Shows a full-screen splash for one second, then opens the next screen chosen from saved login
 * state and finishes itself. onCreate picks the target Intent from the user_id and appidentity
 * preferences and schedules a one-shot TimerTask. onDestroy cancels the Timer, so a splash closed
 * early launches nothing.
 */
package xa.telecom.revitalizationt.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;

import java.util.Timer;
import java.util.TimerTask;

import xa.telecom.revitalizationt.R;
import pub.devrel.easypermissions.h.FarmerMainActivity;
import xa.telecom.revitalizationt.ui.main.NewMainActivity;
import xa.telecom.revitalizationt.utils.PreferenceUtils;
import xa.telecom.revitalizationt.utils.StringUtils;
import xa.telecom.revitalizationt.utils.WindowUtils;

public class WelcomeActivity  extends Activity {

    private TimerTask timerTask;
    private Timer timer;
    /**
     * Chosen in onCreate before the timer is scheduled, so run() always sees a non-null Intent.
     */
    private Intent nextIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_welcome);
        WindowUtils.initWindow(this, null);
        WindowUtils.initStatusBar(this);
        String userId = PreferenceUtils.getString("user_id", "");
        String identity = PreferenceUtils.getString("appidentity", "");
        Log.e("appidentity", "====" + identity);
        // Example: user_id "42" with appidentity "1" opens NewMainActivity, and user_id "42" with
        // "" or "2" opens FarmerMainActivity. An empty user_id opens LoginActivity whatever the
        // identity.
        if (!StringUtils.isEmpty(userId)) {
            if ("1".equals(identity)) {
                nextIntent = new Intent(this, NewMainActivity.class);
            } else {
                nextIntent = new Intent(this, FarmerMainActivity.class);
            }
        } else {
            nextIntent = new Intent(this, LoginActivity.class);
        }
        timer = new Timer();
        // run() executes on the Timer's own background thread after the 1000 ms delay, not on the
        // main thread.
        timerTask = new TimerTask() {

            @Override
            public void run() {
                startActivity(nextIntent);//进行页面跳转
                // Finishing removes the splash from the back stack, so back on the next screen
                // does not return here.
                finish();
            }
        };
        timer.schedule(timerTask, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling discards the task if it has not run yet; once it has run, this has no effect.
        timer.cancel();
    }

    /**
     * onStart and onStop add nothing beyond the superclass behavior.
     */
    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
