/*
 * Keys for Intent extras that pass the baby's gender, surname, birthday, name length and the
 * chosen entry between screens.
 */
package com.pelrorio.namechild.constant;

public class IntentConstant {
    //用来存储首页入口url的数组的index 的key 值。
    public static final String INTENT_ENTRY_INDEX = "INTENT_ENTRY_INDEX";
    //用来存储点进去的首页入口的title的值，用来在二级页面显示。
    public static final String INTENT_ENTRY_TITLE = "INTENT_ENTRY_TITLE";
    //婴儿的性别
    public static final String INTENT_GENDER = "INTENT_GENDER";
    //姓
    public static final String INTENT_FIRST_NAME = "INTENT_FIRST_NAME";
    //生日
    public static final String INTENT_BIRTHDAY = "INTENT_BIRTHDAY";
    //名字的长度
    public static final String INTENT_NAME_LEN = "INTENT_NAME_LEN";

    /**
     * Key for handing a page URL to another screen.
     */
    public static final String INTENT_NAME_PAGELOAD_URL = "INTENT_NAME_PAGELOAD_URL";

}
