/*
 * Stand-in for the outside carousel library (not served by any registry): one carousel item.
 */
package com.march.billboardview.billboard;

public interface BillBoardInterface {
    String getTitle();

    String getUrl();
}
