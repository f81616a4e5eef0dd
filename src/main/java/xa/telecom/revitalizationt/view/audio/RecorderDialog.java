/*
 * Manages the dialog shown while recording. show builds a new Dialog from a layout and caches its
 * icon, volume and label views. The other update methods change those views only while that dialog
 * is showing, so calls before show or after dismiss do nothing.
 */
package xa.telecom.revitalizationt.view.audio;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import xa.telecom.revitalizationt.R;

public class RecorderDialog {
    private Context context;
    private Dialog dialog;
    private ImageView iconView;
    private ImageView voiceView;
    private TextView labelView;

    public RecorderDialog(Context context) {
        this.context = context;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            // Dropping the reference makes the update methods no-ops until show creates a new
            // dialog.
            dialog = null;
        }
    }
    public void showRecording() {

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            voiceView.setVisibility(View.VISIBLE);
            labelView.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.recorder);
            labelView.setText("正在录音，松开结束");
        }
    }
    public void show() {

        // Every call inflates a fresh dialog and replaces the cached views.
        dialog = new Dialog(context, R.style.Theme_AudioDialog);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recorder, null);
        dialog.setContentView(view);

        iconView = view.findViewById(R.id.id_recorder_dialog_icon);
        voiceView = view.findViewById(R.id.id_recorder_dialog_voice);
        labelView = view.findViewById(R.id.id_recorder_dialog_label);

        dialog.show();
    }

    public void showTooShort() {

        if (dialog != null && dialog.isShowing()) {
            iconView.setVisibility(View.VISIBLE);
            // The volume image is hidden, so only the warning icon and label remain.
            voiceView.setVisibility(View.GONE);
            labelView.setVisibility(View.VISIBLE);

            iconView.setImageResource(R.drawable.voice_to_short);
            labelView.setText("录音时间过短");
        }
    }


    public void setVolumeLevel(int level) {
        if (dialog != null && dialog.isShowing()) {

            // Looks up a drawable named "v" followed by the level at runtime, e.g. level 4
            // resolves R.drawable.v4; getIdentifier returns 0 when no drawable has that name.
            int resId = context.getResources().getIdentifier("v" + level, "drawable", context.getPackageName());
            voiceView.setImageResource(resId);

        }
    }
}
