package com.priderio.shequ.widget.wheelview;

/**
 * Told the index of the item a LoopView settles on after the user scrolls it.
 */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
