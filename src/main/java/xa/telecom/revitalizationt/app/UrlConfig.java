package xa.telecom.revitalizationt.app;

import xa.telecom.revitalizationt.R;

/**
 * 应用URL配置类
 * 用于存储应用的基础URL和图片URL，
 * 供其他类在进行网络请求时使用
 */
public class UrlConfig {
    /** 应用的基础URL */
    public static final String url = App.getInstance().getResources().getString(R.string.url);
    /** 图片资源的基础URL */
    public static final String imgUrl = App.getInstance().getResources().getString(R.string.imgUrl);
    /** Retrofit 的基础URL */
    public static final String BASE_URL = url;
    /** 文件（fileUrl）的基础URL */
    public static final String baseUrl = imgUrl;
}
