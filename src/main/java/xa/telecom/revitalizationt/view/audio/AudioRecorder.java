/*
 * Records microphone audio into a new, randomly named file under the given directory and remembers
 * that file's path, so the caller can keep the file or delete it. startRecording builds a fresh
 * MediaRecorder for each take, prepares and starts it, and only then sets the recording flag and
 * notifies the one listener. stopRecording releases the recorder, while discardRecording also
 * deletes the file. getVolumeLevel reads the live amplitude while the flag is set.
 */
package xa.telecom.revitalizationt.view.audio;

import android.media.MediaRecorder;

import java.io.File;
import java.io.IOException;
import java.util.UUID;

public class AudioRecorder {
    private MediaRecorder mediaRecorder;
    private String dirPath;
    private String currentFilePath;
    private boolean recording;

    public AudioRecorder(String dirPath) {
        this.dirPath = dirPath;
    }

    /**
     * A random UUID gives each take its own name, so a new take does not overwrite an earlier one
     * in the same directory.
     */
    private String generateFileName() {
        return UUID.randomUUID().toString()+".mp3";
    }

    public void discardRecording() {
        // Stopping first releases the recorder before its output file is deleted.
        stopRecording();

        if (currentFilePath != null) {
            new File(currentFilePath).delete();
            currentFilePath = null;
        }
    }

    public String getCurrentFilePath() {
        return currentFilePath;
    }

    public int getVolumeLevel(int maxLevel) {
        // With maxLevel 7, an amplitude of 16384 gives 1 + 114688/32768 = 4 after integer
        // division, and 32767 gives 7; any exception from the recorder falls through to the floor
        // of 1.
        if (recording) {
            try {
                // scales the amplitude (at most 32767) to a level from 1 to maxLevel
                return 1 + maxLevel * mediaRecorder.getMaxAmplitude() / 32768;
            } catch (Exception e) {
            }
        }

        return 1;
    }

    public void startRecording() {
        try {

            // Cleared before setup, so a failure before start leaves volume readings at 1 and
            // sends no start callback.
            recording = false;

            File directory = new File(dirPath);
            if (!directory.exists()) {
                // mkdir creates only the last path level, and its result is ignored.
                directory.mkdir();
            }
            String fileName = generateFileName();
            File file = new File(directory, fileName);
            // The path is stored before prepare, so discardRecording can still remove the file if
            // preparing fails.
            currentFilePath = file.getAbsolutePath();

            mediaRecorder = new MediaRecorder();

            mediaRecorder.setOutputFile(file.getAbsolutePath());

            // MediaRecorder needs the source set before the output format and the encoder set
            // after it, or it throws IllegalStateException.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);

            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);

            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);

            mediaRecorder.prepare();
            mediaRecorder.start();

            recording = true;

            if (listener != null) {
                listener.onRecordStart();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public void stopRecording() {
        if (mediaRecorder != null) {
            try {
                // stop throws a RuntimeException when no valid audio was captured; reset returns
                // the recorder to idle so release can still run.
                mediaRecorder.stop();
            } catch (RuntimeException e) {
                mediaRecorder.reset();
            }
            mediaRecorder.release();
            mediaRecorder = null;
        }
    }

    public RecordStartListener listener;

    public void setListener(RecordStartListener listener) {
        this.listener = listener;
    }

    public interface RecordStartListener {
        void onRecordStart();
    }

}
