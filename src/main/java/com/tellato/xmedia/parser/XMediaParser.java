package com.tellato.xmedia.parser;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Maps a JSON reply onto the element type it was built with. parse throws JsonSyntaxException
 * for text that is not JSON of that shape; getElement is null before parse or for empty text.
 */
public class XMediaParser<T> {
    private final Type mType;
    private T mElement;

    public XMediaParser(Type type) {
        mType = type;
    }

    public void parse(String data) {
        // Each parse replaces the earlier element; a null string gives null.
        mElement = new Gson().fromJson(data, mType);
    }

    public T getElement() {
        return mElement;
    }
}
