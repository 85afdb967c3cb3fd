/*
 * Wraps one shared Gson for turning JSON text into objects or typed lists, and any value into
 * text. Parsers log and swallow exceptions instead of throwing, and null or empty input yields
 * null.
 */
package com.zalsaro.common.util

import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import org.json.JSONArray

/**
 * json解析工具类
 */
object GSONUtils {

    private val gson: Gson = GsonBuilder()
        .disableHtmlEscaping()//防止特殊符号被转义(如=变成\u003d等)
        .serializeNulls()//防止遗漏null的key
        .create()

    fun <T> parseArray(resultText: String?, c: Class<T>?): ArrayList<T>? {
        var list: ArrayList<T>? = null
        if (!TextUtils.isEmpty(resultText) && c != null) {
            try {
                // The text is parsed into generic JsonObjects first, then each is mapped with the
                // runtime Class, since T is erased. An array holding non-object items throws here,
                // so the method returns null.
                val type = object : TypeToken<java.util.ArrayList<JsonObject>>() {}.type
                val jsonElements: ArrayList<JsonObject> =
                    gson.fromJson<java.util.ArrayList<JsonObject>>(resultText, type)
                list = java.util.ArrayList(jsonElements.size)
                for (el in jsonElements) {
                    list.add(gson.fromJson(el, c))
                }
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }


        }

        // If mapping fails partway, the list holds only the elements converted before the failure.
        return list
    }


    fun <T> parseObject(resultText: String?, c: Class<T>?): T? {
        if (!TextUtils.isEmpty(resultText) && c != null) {
            try {
                return gson.fromJson(resultText, c)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }

    /**
     * Uses org.json instead of Gson; optString gives the text form of non-string items. Invalid
     * JSON returns null, and a failure after the list is created returns it partly filled.
     */
    fun parseStringArray(databaseValue: String): java.util.ArrayList<String>? {
        var list: java.util.ArrayList<String>? = null
        try {
            val jsonArray = JSONArray(databaseValue)
            list = java.util.ArrayList(jsonArray.length())
            for (i in 0 until jsonArray.length()) {
                list.add(jsonArray.optString(i))
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        return list
    }


    /**
     * This works only within this object's scope or where it is imported; a null receiver gives
     * null, not the text null.
     */
    fun Any?.toJSONString(): String? {
        return this?.let { gson.toJson(this) }
    }

    fun <T> parseObject(jsonElement: JsonElement?, c: Class<T>?): T? {
        if (jsonElement != null && c != null) {
            try {
                return gson.fromJson(jsonElement, c)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        return null
    }
}
