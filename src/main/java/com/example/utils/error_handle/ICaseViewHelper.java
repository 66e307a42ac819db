/*
 * Declares operations to show a substitute layout, given either as a View or as a layout resource
 * ID, and to restore the earlier layout. It also exposes the current view, the data view, the
 * context and layout inflation.
 */
package com.example.utils.error_handle;

import android.content.Context;
import android.view.View;

/**
 * Description : 调度View接口
 */
public interface ICaseViewHelper {

    void showCaseLayout(View view);

    void showCaseLayout(int layoutID);

    void restoreLayout();

    View getCurrentView();

    View getDataView();

    Context getContext();

    View inflate(int layoutId);

}
