/*
 * Mutable name-and-icon pair for one entry of a function grid.
 */
package com.melrelor.doctor.chat;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class FunctionItem {

    private String name;
    private Drawable icon;

    public FunctionItem(Context context, String name, int drawableId) {
        this.name = name;
        // Loads the drawable from the resource id at construction, so the context is not kept;
        // Resources.getDrawable throws for an unknown id.
        this.icon = context.getResources().getDrawable(drawableId);
    }

    public FunctionItem(String name, Drawable icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Drawable getIcon() {
        return icon;
    }

}
