/*
 * Tests helpers that sit under the forms: AES encryption and hex output, a decimal input limit,
 * and a name filter. Encryption is checked by decrypting with the standard Java Cipher, using the
 * same key and the IV from createIv. The input tests put text into a plain EditText and read back
 * what the helper leaves.
 */
package xa.telecom.revitalizationt.utils;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import java.nio.charset.StandardCharsets;
import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules the login and the money forms rest on: the AES the login sends its fields through, and the input limits. */
@RunWith(RobolectricTestRunner.class)
public class InputRulesTest {

    /**
     * Puts the caret at the end, as after typing, and then attaches a limit of 10 integer digits;
     * the checks below expect it to reshape text that was set before it was attached.
     */
    private EditText typed(String text) {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        editText.setText(text);
        editText.setSelection(editText.length());
        DecimalInputHelper.limitInput(editText, 10);
        return editText;
    }

    @Test
    public void aesEncryptsWithTheFixedIvAndHexEncodes() throws Exception {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        // PKCS5 padding fills the 11 bytes of input up to one 16-byte block, so exactly 16 bytes
        // come out.
        byte[] sealed = AesUtils.encrypt("13800000000", key);
        assertEquals(16, sealed.length);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Decrypting with the same key and createIv returns the input, which shows
        // AES/CBC/PKCS5Padding is used with that IV.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), AesUtils.createIv());
        assertEquals("13800000000", new String(cipher.doFinal(sealed), StandardCharsets.UTF_8));
        // Each byte becomes two lowercase hex digits and leading zeros are kept: 0 becomes "00",
        // 15 becomes "0f", 0xa0 becomes "a0", 0xff becomes "ff".
        assertEquals("000fa0ff", AesUtils.toHexString(new byte[]{0, 15, (byte) 0xa0, (byte) 0xff}));
    }

    @Test
    public void decimalInputKeepsTenIntegerDigitsAndTwoDecimals() {
        // A lone point is cleared, "05" loses the digit after the leading zero, and "12.345" keeps
        // two decimals.
        assertEquals("", typed(".").getText().toString());
        assertEquals("0", typed("05").getText().toString());
        assertEquals("0.5", typed("0.5").getText().toString());
        assertEquals("12.34", typed("12.345").getText().toString());
        // An 11-digit integer part is cut to 10 digits, and in the last case the decimal part is
        // kept after that cut.
        assertEquals("1234567890", typed("12345678901").getText().toString());
        assertEquals("1234567890.5", typed("12345678901.5").getText().toString());
    }

    @Test
    public void nameFilterDropsSpacesAndInputWithoutChineseAndCutsAtTen() {
        EditText editText = new EditText(RuntimeEnvironment.getApplication());
        // The filters are set before any text, so each setText below goes through them.
        EditTextFilters.applyInputFilters(editText);
        editText.setText("abc");
        assertEquals("", editText.getText().toString());
        editText.setText(" ");
        assertEquals("", editText.getText().toString());
        editText.setText("张三");
        assertEquals("张三", editText.getText().toString());
        editText.setText("张三李四王五赵六钱七孙八");
        // Twelve Chinese characters are cut to the first ten.
        assertEquals("张三李四王五赵六钱七", editText.getText().toString());
    }
}
