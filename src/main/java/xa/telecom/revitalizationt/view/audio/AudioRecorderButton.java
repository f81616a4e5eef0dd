/*
 * A hold-to-record button: a long press starts an AudioRecorder that writes into a fixed folder on
 * external storage, and a dialog shows the volume while the finger is down. On release the take is
 * either deleted as too short or stopped and reported to the finish listener with its length and
 * path. The recorder's start callback posts a message that shows the dialog and starts a
 * background thread. That thread adds 0.1 to seconds every 100 ms and posts a volume update on
 * each tick. The thread loops while the volatile recording flag is true, and reset clears the flag
 * on release.
 */
package xa.telecom.revitalizationt.view.audio;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import xa.telecom.revitalizationt.R;

@SuppressLint("AppCompatCustomView")
public class AudioRecorderButton extends Button implements AudioRecorder.RecordStartListener {

    private AudioRecordFinishListener finishListener;

    private RecorderDialog dialogManager;
    private AudioRecorder recorder;

    private int state = STATE_NORMAL;
    /**
     * Written on the UI thread and read by the timer thread, hence volatile.
     */
    private volatile boolean recording = false;
    private boolean longClickTriggered;

    private static final int STATE_NORMAL = 1;
    private static final int STATE_RECORDING = 2;

    private volatile float seconds;
    private Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            while (recording) {
                try {
                    Thread.sleep(100);
                    // After six ticks seconds is about 0.6, the shortest length the release
                    // handler accepts; it counts from when the dialog appears, not from
                    // touch-down.
                    seconds += 0.1;

                    handler.sendEmptyMessage(0x111);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    /**
     * The no-argument Handler binds to the looper of the thread that creates the button, so the
     * timer thread's messages make their dialog and recorder calls there.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
           switch (msg.what){
               case 0x110:
                   dialogManager.show();
                   // Set before the thread starts so its loop condition holds.
                   recording=true;
                   new Thread(timerRunnable).start();
                   break;
               case 0x111:
                      // Levels 1 to 7 match the drawable names that RecorderDialog looks up.
                      dialogManager.setVolumeLevel(recorder.getVolumeLevel(7));
                   break;
               case 0x112:
                      // Sent with a 1300 ms delay after a too-short take, so the warning stays on
                      // screen before the dialog closes.
                      dialogManager.dismiss();
                   break;
           }
        };
    };

    public AudioRecorderButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        dialogManager = new RecorderDialog(getContext());
        String dir = Environment.getExternalStorageDirectory() + "/xczx_audios";

        recorder = new AudioRecorder(dir);
        recorder.setListener(this);

        setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                longClickTriggered = true;
                recorder.startRecording();
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    private void setState(int state) {
        if (this.state != state) {
            this.state = state;
            switch (state) {

                case STATE_NORMAL:
                    setText(R.string.str_recorder_normal);
                    break;

                case STATE_RECORDING:
                    setText(R.string.str_recorder_recording);
                    if (recording) {
                        dialogManager.showRecording();
                    }
                    break;
            }
        }
    }

    /**
     * Clearing recording ends the timer thread's loop, and seconds restarts from zero for the next
     * press.
     */
    private void reset() {
        recording = false;
        longClickTriggered = false;
        setState(STATE_NORMAL);
        seconds = 0;
    }

    @Override
    public void onRecordStart() {
        handler.sendEmptyMessage(0x110);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // Stops a parent container from taking over the gesture while the button is held.
                getParent().requestDisallowInterceptTouchEvent(true);

                recording = true;
                setState(STATE_RECORDING);
                break;
            case MotionEvent.ACTION_UP:
                getParent().requestDisallowInterceptTouchEvent(false);

                // Released before the long press fired: nothing was recorded, so the button just
                // resets and handles the touch normally.
                if (!longClickTriggered) {
                    reset();
                    return super.onTouchEvent(event);
                }
                // For example, a release 0.4 s after the dialog appeared shows the too-short
                // state, deletes the file and closes the dialog 1.3 s later.
                if (!recording || seconds < 0.6f) {
                    dialogManager.showTooShort();
                    recorder.discardRecording();

                    handler.sendEmptyMessageDelayed(0x112, 1300);

                } else if (state == STATE_RECORDING) {

                    dialogManager.dismiss();
                    recorder.stopRecording();

                    if (finishListener != null) {
                        // stopRecording leaves currentFilePath set, so the path read here is the
                        // finished take.
                        finishListener.onRecordFinished(seconds, recorder.getCurrentFilePath());
                    }
                } else if (state == STATE_RECORDING) {
                    dialogManager.dismiss();
                }
                reset();
                break;
        }

        return super.onTouchEvent(event);
    }

    public interface AudioRecordFinishListener {
        void onRecordFinished(float seconds, String path);
    }

    public void setAudioFinishRecorderListener(AudioRecordFinishListener listener) {
        finishListener = listener;
    }
}
