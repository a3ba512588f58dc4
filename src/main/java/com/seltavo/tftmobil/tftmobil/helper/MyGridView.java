/*
 * A GridView that, when its layout height is WRAP_CONTENT, measures itself with a very large
 * AT_MOST height so that it reports the full height of all its items. Any other height spec passes
 * through unchanged.
 */
package com.seltavo.tftmobil.tftmobil.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class MyGridView extends GridView {
    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    //für dynamische höhe
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        ViewGroup.LayoutParams params = getLayoutParams();
        int heightSpec;

        if (params.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            // Die GridView hat WRAP_CONTENT gesetzt
            heightSpec = MeasureSpec.makeMeasureSpec(
                    Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST
            );
        }
        else {
            heightSpec = heightMeasureSpec;
        }

        super.onMeasure(widthMeasureSpec, heightSpec);
    }
}
