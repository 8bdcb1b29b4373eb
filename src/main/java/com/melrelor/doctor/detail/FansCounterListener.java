/*
 * Keeps a FansPage's fan count text in step with favorite add and remove events.
 */
package com.melrelor.doctor.detail;

import com.melrelor.doctor.event.FavoriteListener;

class FansCounterListener implements FavoriteListener {
    final FansPage owner;
    
    FansCounterListener(FansPage owner){
        this.owner=owner;
    }

    /*@see com.melrelor.doctor.event.FavoriteListener#onAdd()*/
    @Override
    public void onAdd() {
        // Reads the shown number back from the view: "12" becomes 13 and then "13". Non-numeric
        // text makes Integer.parseInt throw NumberFormatException.
        owner.fansNumView.setText(Integer.parseInt(owner.fansNumView.getText().toString()) + 1 + "");
    }

  /*@see com.melrelor.doctor.event.FavoriteListener#onRemove()*/
    @Override
    public void onRemove() {
        owner.fansNumView.setText(Integer.parseInt(owner.fansNumView.getText().toString()) - 1 + "");
    }

}
