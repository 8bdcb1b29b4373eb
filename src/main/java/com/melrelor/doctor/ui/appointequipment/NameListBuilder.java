/*
 * Copies each first-level node's name into checkTypeNames at the same index, so a dialog choice
 * can index topNodes directly. ItemListCallback runs it on its own thread.
 */
package com.melrelor.doctor.ui.appointequipment;

class NameListBuilder implements Runnable {
    final EquipItemFragment fragment;

    NameListBuilder(EquipItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.checkTypeNames = new String[fragment.topNodes.size()];
        for (int i = 0; i < fragment.topNodes.size(); i++)
            fragment.checkTypeNames[i] = fragment.topNodes.get(i).getName();
    }
}
