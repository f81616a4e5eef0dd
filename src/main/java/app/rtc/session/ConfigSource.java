package app.rtc.session;

import app.rtc.outstream.AudioConfigImpl;

/**
 * 配置源。
 *
 *
 */


public interface ConfigSource {


    /**
     * 配置提供者
     */
    abstract class Provider {
        public static  Provider create() {
            // The return type makes AudioConfigImpl.Builder a Provider subtype; each call creates
            // a new builder instance.
            return new AudioConfigImpl.Builder();
        }

        /**
         * 获取本地配置
         * @return {@link  ConfigSource} 配置文件
         */
        public abstract ConfigSource getLocal();

        /**
         * 获取远端配置
         * @return {@link ConfigSource} 配置文件
         */
        public abstract ConfigSource getRemote();
    }


}
