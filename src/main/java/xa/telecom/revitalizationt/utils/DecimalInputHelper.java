/*
 * Rewrites an EditText's text in place so it stays a non-negative decimal with at most maxIntNum
 * integer digits and two fraction digits, restoring the cursor after each rewrite. The rules are
 * tried in order, and the first two return early.
 */
package xa.telecom.revitalizationt.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.widget.EditText;

public class DecimalInputHelper {
    /**
     * Static, so this text and cursor snapshot is shared by every EditText the helper handles.
     */
    private static String lastText;
    private static int cursorPosition;

    /**
     * 自定义输入框输入规则
     *
     * @param editText  输入框
     * @param maxIntNum 限制输入框的前面多少位
     */
    @SuppressLint("SetTextI18n")
    public static void limitInput(EditText editText, int maxIntNum) {
        lastText = editText.getText().toString();
        if (lastText.length() == 1 && TextUtils.equals(lastText.substring(0, 1), ".")) {
            editText.setText("");
            return;
        }

        // A leading zero may only be followed by a point: "05" is cut back to "0", with the cursor
        // at the end.
        if (lastText.length() > 1 && TextUtils.equals(lastText.substring(0, 1), "0")
                && !TextUtils.equals(lastText.substring(1, 2), ".")) {
            editText.setText(lastText.substring(0, 1));
            editText.setSelection(editText.length());
            return;
        }

        // split drops trailing empty parts, so "12." gives one part and takes the integer branch,
        // while "12.5" gives two.
        String[] arr = lastText.split("\\.");
        if (arr.length == 2) {//是小数
            if (arr[1].length() > 2) {
                cursorPosition = editText.getSelectionEnd();
                // Keeps the integer part, the point and two digits: "3.141" becomes "3.14".
                editText.setText(lastText.substring(0, arr[0].length() + 1 + 2));//截取
                editText.setSelection(cursorPosition > editText.length() ? editText.length() : cursorPosition);//移动光标
            }
            if (arr[0].length() > maxIntNum) {
                cursorPosition = editText.getSelectionEnd();
                // Removes the single character at index maxIntNum: with maxIntNum 3, "1234.5"
                // becomes "123.5".
                editText.setText(lastText.substring(0, maxIntNum) + lastText.substring(maxIntNum + 1));
                editText.setSelection(cursorPosition > maxIntNum ? maxIntNum : cursorPosition);
            }
        } else {//是整数
            if (editText.length() > maxIntNum) {
                // A trailing point after full integer digits, such as "123.", is left unchanged.
                if (lastText.contains(".")) {
                    return;
                }
                cursorPosition = editText.getSelectionEnd();
                editText.setText(lastText.substring(0, maxIntNum));
                editText.setSelection(cursorPosition > maxIntNum ? maxIntNum : cursorPosition);
            }
        }
    }
}
