/*
 * Stand-in for the outside carousel library (not served by any registry): a long press on an item.
 */
package com.march.billboardview.billboard;

public interface OnBoardLongClickListener {
    /** pos counts from 1. */
    void longClickBillBoard(int pos, BillBoardInterface billBoard);
}
