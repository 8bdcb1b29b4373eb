/*
 * Receives separate notices when an item is favorited or unfavorited.
 */
package com.melrelor.doctor.event;

public interface FavoriteListener {

    void onAdd();

    void onRemove();

}
