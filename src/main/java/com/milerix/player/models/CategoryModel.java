/*
 * Category id and name, read from the provider's category_id and category_name keys through
 * SerializedName, or built directly for the app's own categories.
 */
package com.milerix.player.models;

import com.google.gson.annotations.SerializedName;

/** A live, movie or series category of the provider (or one of the app's own, such as "all_id"). */
public class CategoryModel {
    @SerializedName("category_id")
    private String id;
    @SerializedName("category_name")
    private String name;

    public CategoryModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
