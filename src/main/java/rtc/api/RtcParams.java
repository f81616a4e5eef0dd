/*
 * Configuration tree for room streams that is carried both by Gson and by Android Parcels.
 * RtcParams holds a subscribe mode, a ProfileMode value, a host user id, OutputParams and
 * InputParams. OutputParams holds VideoParams (normal and tiny VideoResolution plus ExParams) and
 * AudioParams, and InputParams holds a list of UserStream. Every class writes its fields in one
 * fixed order in writeToParcel and reads them back in the same order in its Parcel constructor, so
 * adding or reordering a field means changing both together. The two enums supply the int codes
 * stored in the profile and scale-mode fields.
 */
package rtc.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import app.rtc.outstream.StreamSubscribeMode;

import java.util.List;

public class RtcParams implements Parcelable {
    @SerializedName("host_user_id")
    private String hostUserId;

    private int mode = StreamSubscribeMode.AUDIO_VIDEO_ALL.getValue();

    /**
     * A ProfileMode code, defaulting to SUSPENSION, which is 2; writeToParcel unboxes it for
     * writeInt, so it must be non-null when parcelled.
     */
    private Integer profile = ProfileMode.SUSPENSION.getValue();

    @SerializedName("output")
    private OutputParams output;

    @SerializedName("input")
    private InputParams input;

    public RtcParams() {
    }

    /**
     * Reads in the exact order writeToParcel writes: mode, profile, hostUserId, output, input; a
     * mismatch shifts every later field.
     */
    protected RtcParams(Parcel in) {
        mode = in.readInt();
        profile = in.readInt();
        hostUserId = in.readString();
        // The class loader lets the nested CREATOR be found; a null written by writeParcelable
        // reads back as null.
        output = in.readParcelable(OutputParams.class.getClassLoader());
        input = in.readParcelable(InputParams.class.getClassLoader());
    }

    /**
     * Android rebuilds parcelled RtcParams through this public static field named CREATOR;
     * newArray serves typed array reads.
     */
    public static final Creator<RtcParams> CREATOR = new Creator<RtcParams>() {
        @Override
        public RtcParams createFromParcel(Parcel in) {
            return new RtcParams(in);
        }

        @Override
        public RtcParams[] newArray(int size) {
            return new RtcParams[size];
        }
    };

    public void setOutput(OutputParams output) {
        this.output = output;
    }

    @Override
    public int describeContents() {
        // 0 declares no file descriptors in the parcelled contents; every class here returns the
        // same.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.mode);
        dest.writeInt(this.profile);
        dest.writeString(this.hostUserId);
        dest.writeParcelable(this.output, flags);
        dest.writeParcelable(this.input, flags);
    }

    /**
     * 输入配置参数
     */
    public static class InputParams implements Parcelable {
        /**
         * Gson stores this list of UserStream entries under the key video.
         */
        @SerializedName("video")
        private List<UserStream> users;

        public InputParams() {
        }

        protected InputParams(Parcel in) {
            // Each entry is built through UserStream.CREATOR, matching writeTypedList in
            // writeToParcel; a null list written there reads back as null.
            users = in.createTypedArrayList(UserStream.CREATOR);
        }

        public static final Creator<InputParams> CREATOR = new Creator<InputParams>() {
            @Override
            public InputParams createFromParcel(Parcel in) {
                return new InputParams(in);
            }

            @Override
            public InputParams[] newArray(int size) {
                return new InputParams[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeTypedList writes each UserStream through its own writeToParcel.
            dest.writeTypedList(this.users);
        }

        /**
         * 用户订阅流配置
         */
        public static class UserStream implements Parcelable {
            @SerializedName("user_id")
            private String userId;
            /**
             * With no annotations, Gson uses these field names as keys; they are parcelled after
             * userId in the order x, y, width, height.
             */
            private int x;
            private int y;
            private int width;
            private int height;

            /**
             * The only constructor shown; CREATOR uses it, so fields arrive in the order
             * writeToParcel sends them.
             */
            protected UserStream(Parcel in) {
                userId = in.readString();
                x = in.readInt();
                y = in.readInt();
                width = in.readInt();
                height = in.readInt();
            }

            public static final Creator<UserStream> CREATOR = new Creator<UserStream>() {
                @Override
                public UserStream createFromParcel(Parcel in) {
                    return new UserStream(in);
                }

                @Override
                public UserStream[] newArray(int size) {
                    return new UserStream[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.userId);
                dest.writeInt(this.x);
                dest.writeInt(this.y);
                dest.writeInt(this.width);
                dest.writeInt(this.height);
            }
        }
    }

    /**
     * 输出配置参数
     */
    public static class OutputParams implements Parcelable {
        @SerializedName("video")
        private VideoParams video;
        @SerializedName("audio")
        private AudioParams audio = null;

        public OutputParams() {
        }

        protected OutputParams(Parcel in) {
            // Video comes before audio, as in writeToParcel.
            video = in.readParcelable(VideoParams.class.getClassLoader());
            audio = in.readParcelable(AudioParams.class.getClassLoader());
        }

        public static final Creator<OutputParams> CREATOR = new Creator<OutputParams>() {
            @Override
            public OutputParams createFromParcel(Parcel in) {
                return new OutputParams(in);
            }

            @Override
            public OutputParams[] newArray(int size) {
                return new OutputParams[size];
            }
        };

        /**
         * 视频配置参数
         */
        public static class VideoParams implements Parcelable {
            /**
             * Two resolutions are kept, under the keys normal and tiny, and parcelled in that
             * order before exParams.
             */
            @SerializedName("normal")
            private VideoResolution normal;

            @SerializedName("tiny")
            private VideoResolution tiny;

            /**
             * The JSON key is the lower-case exparams, unlike the field name.
             */
            @SerializedName("exparams")
            private ExParams exParams;

            public VideoParams() {
            }

            /**
             * Reads normal, tiny, exParams in the order writeToParcel writes them.
             */
            protected VideoParams(Parcel in) {
                normal = in.readParcelable(VideoResolution.class.getClassLoader());
                tiny = in.readParcelable(VideoResolution.class.getClassLoader());
                exParams = in.readParcelable(ExParams.class.getClassLoader());
            }

            public static final Creator<VideoParams> CREATOR = new Creator<VideoParams>() {
                @Override
                public VideoParams createFromParcel(Parcel in) {
                    return new VideoParams(in);
                }

                @Override
                public VideoParams[] newArray(int size) {
                    return new VideoParams[size];
                }
            };

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeParcelable(this.normal, flags);
                dest.writeParcelable(this.tiny, flags);
                dest.writeParcelable(this.exParams, flags);
            }

            /**
             * 视频分辨率
             */
            public static class VideoResolution implements Parcelable {
                /**
                 * Gson keys are these field names; the parcel order is width, height, frameRate,
                 * bitrate, mirrored by the constructor below.
                 */
                private int width;
                private int height;
                private int frameRate;
                private int bitrate;

                public VideoResolution() {
                }

                protected VideoResolution(Parcel in) {
                    width = in.readInt();
                    height = in.readInt();
                    frameRate = in.readInt();
                    bitrate = in.readInt();
                }

                public static final Creator<VideoResolution> CREATOR = new Creator<VideoResolution>() {
                    @Override
                    public VideoResolution createFromParcel(Parcel in) {
                        return new VideoResolution(in);
                    }

                    @Override
                    public VideoResolution[] newArray(int size) {
                        return new VideoResolution[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.width);
                    dest.writeInt(this.height);
                    dest.writeInt(this.frameRate);
                    dest.writeInt(this.bitrate);
                }
            }

            public static class ExParams implements Parcelable {
                /**
                 * Defaults to ScaleMode.WHOLE, which is 2; ExParams reads the enum's private value
                 * field directly, which Java permits because both are nested in RtcParams.
                 */
                private int mode = ScaleMode.WHOLE.value;

                /**
                 * The only constructor shown, used by CREATOR; it replaces the default mode with
                 * the parcelled int.
                 */
                protected ExParams(Parcel in) {
                    mode = in.readInt();
                }

                public static final Creator<ExParams> CREATOR = new Creator<ExParams>() {
                    @Override
                    public ExParams createFromParcel(Parcel in) {
                        return new ExParams(in);
                    }

                    @Override
                    public ExParams[] newArray(int size) {
                        return new ExParams[size];
                    }
                };

                @Override
                public int describeContents() {
                    return 0;
                }

                @Override
                public void writeToParcel(Parcel dest, int flags) {
                    dest.writeInt(this.mode);
                }
            }

        }


        public static class AudioParams implements Parcelable {
            /**
             * Zero until setMode or the Parcel constructor assigns it.
             */
            private int mode;

            public AudioParams() {
            }

            protected AudioParams(Parcel in) {
                mode = in.readInt();
            }

            public static final Creator<AudioParams> CREATOR = new Creator<AudioParams>() {
                @Override
                public AudioParams createFromParcel(Parcel in) {
                    return new AudioParams(in);
                }

                @Override
                public AudioParams[] newArray(int size) {
                    return new AudioParams[size];
                }
            };

            /**
             * Stores the value as given, with no check against any enum.
             */
            public void setMode(int mode) {
                this.mode = mode;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeInt(this.mode);
            }
        }

        /**
         * Passing null parcels as a null marker, as the default does.
         */
        public void setAudio(AudioParams audio) {
            this.audio = audio;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Video then audio, the order the Parcel constructor reads.
            dest.writeParcelable(this.video, flags);
            dest.writeParcelable(this.audio, flags);
        }
    }

    //档位
    public enum ProfileMode {
        /**
         * Codes stored in RtcParams.profile: CUSTOM is 1, SUSPENSION 2, ADAPTIVE 3, read through
         * getValue.
         */
        CUSTOM(1), //自定义
        SUSPENSION(2),
        ADAPTIVE(3); //自适应
        private int value;
        ProfileMode(int value) {
            this.value =  value;
        }

        public int getValue() {
            return value;
        }
    }

    //缩放模式
    public enum ScaleMode {
        /**
         * CROP is 1 and WHOLE 2; there is no getter, so the code reads value directly.
         */
        CROP(1), //裁剪
        WHOLE(2); //全局
        private int value;
        ScaleMode(int value) {
            this.value = value;
        }
    }
}
