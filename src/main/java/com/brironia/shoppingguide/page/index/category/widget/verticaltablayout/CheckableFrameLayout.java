/*
 * An abstract FrameLayout that also declares Checkable, leaving setChecked, isChecked and toggle
 * to each concrete subclass.
 */
package com.brironia.shoppingguide.page.index.category.widget.verticaltablayout;

import android.content.Context;
import android.widget.Checkable;
import android.widget.FrameLayout;

public abstract class CheckableFrameLayout extends FrameLayout implements Checkable {

    public CheckableFrameLayout(Context context) {
        super(context);
    }

}
