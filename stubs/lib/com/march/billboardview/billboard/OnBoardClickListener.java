/*
 * Stand-in for the outside carousel library (not served by any registry): a tap on an item.
 */
package com.march.billboardview.billboard;

public interface OnBoardClickListener {
    /** pos counts from 1. */
    void clickBillBoard(int pos, BillBoardInterface billBoard);
}
