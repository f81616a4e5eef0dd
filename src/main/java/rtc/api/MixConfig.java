package rtc.api;

/**
 * Mix settings sent to the media server (serialised with Gson): for now the audio bitrate of the
 * mixed stream.
 */
public class MixConfig {
    private MediaConfig mediaConfig;

    public MediaConfig getMediaConfig() {
        return mediaConfig;
    }

    public void setMediaConfig(MediaConfig mediaConfig) {
        this.mediaConfig = mediaConfig;
    }

    public static class MediaConfig {
        private AudioConfig audioConfig;

        public AudioConfig getAudioConfig() {
            return audioConfig;
        }

        public void setAudioConfig(AudioConfig audioConfig) {
            this.audioConfig = audioConfig;
        }

        public static class AudioConfig {
            private int bitrate;

            public int getBitrate() {
                return bitrate;
            }

            public void setBitrate(int bitrate) {
                this.bitrate = bitrate;
            }
        }
    }
}
