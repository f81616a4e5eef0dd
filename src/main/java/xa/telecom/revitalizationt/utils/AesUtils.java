/*
 * Encrypts a UTF-8 string with AES in CBC mode with PKCS7 padding, using a key supplied by the
 * caller and an IV that createIv builds from a fixed string. toHexString can then render the
 * ciphertext bytes as lowercase hex. The key must be 16, 24 or 32 bytes, or cipher initialisation
 * throws InvalidKeyException.
 */
package xa.telecom.revitalizationt.utils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {
    //初始化向量
    private static String iv = "IV_PLACEHOLDER16";
    //算法名称
    private static String ALGORITHM = "AES";
    //算法/模式/补码方式
    private static String transformation = "AES/CBC/PKCS7Padding";


    /**
     * 字节数组转16进制字符串
     */
    public static String toHexString(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < b.length; i++) {
            // Masking with 0xff turns a signed byte into 0..255, so -1 becomes "ff" rather than a
            // long negative hex string.
            String hex = Integer.toHexString(0xff & b[i]);
            // Values below 16 give one digit and get a leading zero, so 10 becomes "0a" and the
            // output is always two characters per byte.
            if (hex.length() < 2)
                sb.append(0);
            sb.append(hex);
        }
        return sb.toString();
    }

    /**
     * 加密
     *
     * @param data 明文
     * @param key  密钥
     */
    public static byte[] encrypt(String data, byte[] key) throws UnsupportedEncodingException,
            InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException,
            IllegalBlockSizeException, NoSuchPaddingException {
        //秘密密钥规范
        SecretKeySpec secretKeySpec = new SecretKeySpec(key, ALGORITHM);
        //初始化向量参数规范的实现类
        IvParameterSpec ivpSpec = createIv();
        //加密对象
        Cipher cipher = Cipher.getInstance(transformation);
        //初始化
        cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivpSpec);
        //完成数据加密
        return cipher.doFinal(data.getBytes(Charset.forName("utf-8")));
    }

    /**
     * 初始化向量，又称：偏移量
     */
    public static IvParameterSpec createIv() throws UnsupportedEncodingException {
        // CBC needs an IV exactly one AES block (16 bytes) long, so the string must encode to 16
        // UTF-8 bytes or cipher init rejects it.
        return new IvParameterSpec(iv.getBytes("utf-8"));
    }
}
