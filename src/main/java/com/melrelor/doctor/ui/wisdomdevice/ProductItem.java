/*
 * Holds one row of the product list built in WisdomProductFragment.setupTitle. The type picks the
 * click behaviour and the styling: 1 leads to the next step and 2 is shown greyed. Title, subtitle
 * and iconRes feed ProductListAdapter.
 */
package com.melrelor.doctor.ui.wisdomdevice;

class ProductItem
{
    final WisdomProductFragment fragment;
    
    /**
     * The list uses types 1 and 2; any other value matches no case in ProductItemClickListener and
     * gets the default text colour.
     */
    private int type;
    
    private String title;
    
    private int iconRes;
    
    private String subtitle;
    
    private String hint;
    
    ProductItem(WisdomProductFragment wisdomProductFragment) {
        this.fragment = wisdomProductFragment;
    }
    
    public int getType() {
        return type;
    }
    
    public void setType(int type) {
        this.type = type;
    }
    
    public void setTitle(String title) {
        this.title = title;
    }
    
    public String getTitle() {
        return title;
    }
    
    public void setIconRes(int iconRes) {
        this.iconRes = iconRes;
    }
    
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }
    
    public String getSubtitle() {
        return subtitle;
    }
    
    public void setHint(String hint) {
        this.hint = hint;
    }
    
    public String getHint() {
        return hint;
    }
    
    public int getIconRes() {
        return iconRes;
    }
    
}
