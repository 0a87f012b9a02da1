/*
 * Wraps the banner's slides as a read-only list of image-and-link entries.
 */
package com.zentevo.go.model.sy;

import java.util.List;

/**
 * 活动页的 banner
 */
public class MainPageBoardEntity {
    private List<MainPageBoardAddressEntity> items;

    public List<MainPageBoardAddressEntity> getItems() {
        return items;
    }
}
