package xa.telecom.revitalizationt.app;

/**
 * 常量
 */
public class Constants {
    /** 文件（fileUrl）的基础URL */
    public static final String BASE_URL = UrlConfig.imgUrl;
}
