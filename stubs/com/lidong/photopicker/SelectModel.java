// Stand-in for lidong PhotoPicker's SelectModel: pick one photo or several.
package com.lidong.photopicker;

public enum SelectModel {
    SINGLE, MULTI
}
