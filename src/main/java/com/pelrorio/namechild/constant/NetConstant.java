/*
 * Builds the request parameters for naming API calls. getBaseHeaderParams creates a RequestParams
 * with an Authorization header derived from the current UTC hour, getBaseParams adds a fixed set
 * of default form fields to it, and getHomePageEntryNameListParams adds the per-request inputs on
 * top. Callers therefore get the header and the defaults whichever of the builders they use.
 */
package com.pelrorio.namechild.constant;

import android.text.format.DateFormat;

import com.lidroid.xutils.http.RequestParams;
import com.pelrorio.namechild.utils.Base64Utils;
import com.pelrorio.namechild.utils.MD5Utils;

import java.util.Calendar;
import java.util.Locale;

public class NetConstant {
    //主机头
    public static final String HOST = "http://203.0.113.10:8087/";
    //缓存用的键
    public static final String KEY_CACHE_NAME_MD5 = "cache_md5";
    //带网址后缀的主类型名字url
    public static final String BAGUA_NAME_URL = HOST + "api/naming/bagua";

    /**
     * Every call computes a fresh Authorization header first, then adds the default body fields;
     * the default "pageCount" is "50".
     */
    public static RequestParams getBaseParams() {
        RequestParams requestBaseParams = getBaseHeaderParams();
        requestBaseParams.addBodyParameter("motherLastName", "");
        requestBaseParams.addBodyParameter("spellIndex", "0");
        requestBaseParams.addBodyParameter("sourceRandom", "true");
        requestBaseParams.addBodyParameter("shengdiao2", "");
        requestBaseParams.addBodyParameter("wuxing1", "");
        requestBaseParams.addBodyParameter("isLunar", "false");
        requestBaseParams.addBodyParameter("enableAdvanced", "false");
        requestBaseParams.addBodyParameter("longitude", "111.343911");
        requestBaseParams.addBodyParameter("dict", "3");
        requestBaseParams.addBodyParameter("numIndex", "0");
        requestBaseParams.addBodyParameter("goodSoundRandom", "true");
        requestBaseParams.addBodyParameter("attrebuteIndex", "0");
        requestBaseParams.addBodyParameter("judge2", "1");
        requestBaseParams.addBodyParameter("zi1", "");
        requestBaseParams.addBodyParameter("fourMode", "3");
        requestBaseParams.addBodyParameter("twinsMode", "1");
        requestBaseParams.addBodyParameter("wuxing2", "");
        requestBaseParams.addBodyParameter("bihua1", "0");
        requestBaseParams.addBodyParameter("isSunTime", "false");
        requestBaseParams.addBodyParameter("sMode", "0");
        requestBaseParams.addBodyParameter("ageIndex", "0");
        requestBaseParams.addBodyParameter("shengdiao1", "0");
        requestBaseParams.addBodyParameter("wordProperty", "");
        requestBaseParams.addBodyParameter("isIgnoreGrade", "false");
        requestBaseParams.addBodyParameter("pageCount", "50");
        requestBaseParams.addBodyParameter("twinsType", "0");
        requestBaseParams.addBodyParameter("bihua2", "0");
        requestBaseParams.addBodyParameter("regionGroup", "江永");
        requestBaseParams.addBodyParameter("sType", "0");
        requestBaseParams.addBodyParameter("judge1", "1");
        requestBaseParams.addBodyParameter("lang", "");
        requestBaseParams.addBodyParameter("zi2", "");
        requestBaseParams.addBodyParameter("radicalIndex", "0");
        requestBaseParams.addBodyParameter("sortScore", "false");
        requestBaseParams.addBodyParameter("birthtime", "16:53");
        requestBaseParams.addBodyParameter("monthIndex", "0");
        requestBaseParams.addBodyParameter("city", "江永");
        requestBaseParams.addBodyParameter("fatherLastName", "");
        requestBaseParams.addBodyParameter("motherFirstName", "");
        requestBaseParams.addBodyParameter("lastName", "");
        return requestBaseParams;
    }


    /*
     * 首页入口的网址都用这个方法获取param，pageCount 为页码
    */
    public static RequestParams getHomePageEntryNameListParams(int gender, String familyName, String birthStr, int count, int pageCount) {
        // familyName is sent twice, as "firstName" and as "fatherFirstName"; the pageCount
        // argument becomes the "page" field, while the base "pageCount" field keeps its value of
        // "50".
        RequestParams params =getBaseParams();
        params.addBodyParameter("gender", String.valueOf(gender));
        params.addBodyParameter("firstName", familyName);
        params.addBodyParameter("birthday", birthStr);
        // count is the requested name length, sent as text, e.g. 2 becomes "2".
        params.addBodyParameter("count", String.valueOf(count));
        params.addBodyParameter("fatherFirstName", familyName);
        params.addBodyParameter("page", String.valueOf(pageCount));
        return params;
    }


    /**
     * Turns the device's local time into UTC wall-clock time, accurate to the hour. Locale.CHINA
     * sets only the calendar locale, so the offsets come from the device's default time zone.
     * Subtracting both the zone offset and the daylight-saving offset gives UTC: at UTC+8 with no
     * DST, local 16:53 becomes 08:53, and the "yyyyMMddHH" pattern gives ten digits ending in
     * "08".
     */
    public static CharSequence GetUTCTime() {
        final Calendar c = Calendar.getInstance(Locale.CHINA);
        int ZoneOffset = c.get(Calendar.ZONE_OFFSET);
        int DstOffset = c.get(Calendar.DST_OFFSET);
        c.add(Calendar.MILLISECOND, -(ZoneOffset + DstOffset));
        return DateFormat.format("yyyyMMddHH",c);
    }

    public static RequestParams getBaseHeaderParams() {
        RequestParams requestParams = new RequestParams();
        String utcTime = GetUTCTime().toString();
        // The MD5 input is the UTC hour string, a colon and a fixed key, so the signature changes
        // once an hour and depends on the device clock being right to the hour.
        String signature = MD5Utils.getMD5(utcTime + ":ACCESS_KEY_PLACEHOLDER");
        // The header value joins two fixed credential strings and the signature with colons, then
        // Base64-encodes the result and prefixes it with "Basic ".
        String authorization = "ACCESS_SECRET_PLACEHOLDER:APP_ID_PLACEHOLDER:" + signature;
        authorization = Base64Utils.encode(authorization);
        authorization = "Basic " + authorization;
        // 去掉编码结果中的换行符（每 76 个字符一个，末尾一个）
        authorization = authorization.replace("\n", "");
        requestParams.addHeader("Authorization", authorization);
        return requestParams;
    }
}
