/*
 * Stand-in for the option picker library, which no registry serves: a small picker of its own,
 * written from the app's calls.
 */
package com.itune.pickerview.lib;

import android.content.Context;
import android.view.View;

import com.itune.pickerview.adapter.NumericWheelAdapter;

/** A wheel's state: its items and the index of the current one. */
public class WheelView extends View {
    private NumericWheelAdapter adapter;
    private int currentItem;

    public WheelView(Context context) {
        super(context);
    }

    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
    }

    public int getCurrentItem() {
        return currentItem;
    }
}
