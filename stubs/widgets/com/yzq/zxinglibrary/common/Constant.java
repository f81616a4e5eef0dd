/*
 * Stand-in for com.yzq.zxinglibrary.common.Constant (yzq zxing scanner library, not served): the intent extra keys
 * of the scanner screen.
 */
package com.yzq.zxinglibrary.common;

public class Constant {

    /** Extra of the request: the ZxingConfig. */
    public static final String INTENT_ZXING_CONFIG = "zxingConfig";
    /** Extra of the result: the decoded text. */
    public static final String CODED_CONTENT = "codedContent";
}
