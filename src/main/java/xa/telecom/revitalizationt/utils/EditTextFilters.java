/*
 * Restricts an EditText to at most 10 characters of input that contains Chinese characters and is
 * not a lone space. setFilters replaces the view's whole filter array, so the array set last is
 * the one in effect, and its filters run in order, each seeing the previous one's output.
 */
package xa.telecom.revitalizationt.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EditTextFilters {
    public static void applyInputFilters(EditText editText) {
        editText.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(10) // 最多输入10个字符
        });

        // 设置输入框过滤器
        editText.setFilters(new InputFilter[]{
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // 禁止输入空格
                        if (source.equals(" ")) {
                            // Only an insertion that is exactly one space is dropped; returning
                            // null keeps the change as typed.
                            return "";
                        }
                        return null;
                    }
                },
                new InputFilter() {
                    @Override
                    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                        // 不含汉字的输入被丢弃
                        Pattern pattern = Pattern.compile("[\u4E00-\u9FA5]");
                        Matcher matcher = pattern.matcher(source.toString());
                        // Each inserted chunk is judged as a whole. Typing "a" is dropped, but
                        // pasting "a中" passes because it holds a character in U+4E00..U+9FA5. A
                        // deletion inserts an empty chunk, so returning "" still lets it through.
                        if (!matcher.find()) {
                            return "";
                        }
                        return null;
                    }
                },
                new InputFilter.LengthFilter(10) // 最多输入10个字符
        });
    }
}
