/*
 * Base for detail-page sections. The constructor builds the root view through createView and wires
 * it through initViews, and setData stores the data and optionally passes it to render.
 */
package com.melrelor.doctor.detail;

import android.app.Activity;
import android.view.View;

public abstract class DetailPage<Data> {
    private View rootView;
    public Activity activity;
    private Data data;

    public DetailPage(Activity activity) {
        this.activity = activity;
        // Both hooks run inside the super constructor, before subclass field initializers. Fields
        // they assign must be declared without initializers, or those initializers would overwrite
        // them.
        this.rootView = createView();
        initViews();
    }

    /**
     * 创建rootView并返回
     * 
     * @return
     */
    public abstract View createView();

    /**
     * view和data进行绑定
     * 
     * @param data
     */
    protected abstract void render(Data data);

    /**
     * 设置data的内容并绑定在view上
     * 
     * @param data
     * @param shouldRender true view会重新render,false view不会重新render
     */
    public void setData(Data data, Boolean shouldRender) {
        this.data = data;
        // shouldRender is a Boolean, so passing null throws NullPointerException on unboxing.
        if (shouldRender) {
            render(data);
        }
    }

    public abstract void initViews();

    public View getRootView() {
        return rootView;
    }

    /**
     * Same as setData.
     */
    public void bindData(Data data, Boolean shouldRender) {
        setData(data, shouldRender);
    }

    /**
     * Same as getRootView.
     */
    public View getView() {
        return getRootView();
    }

}
