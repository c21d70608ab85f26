/*
 * Gson model of a language; selectLanguage stores its code and its words object as JSON text,
 * which the screens then read.
 */
package com.milerix.player.models;

import com.google.gson.JsonObject;

/** A UI language of the backend's app info, with its words keyed as WordModels' JsonKeys. */
public class LanguageModel {
    private String code;
    private String name;
    private JsonObject words;

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public JsonObject getWords() {
        return words;
    }
}
