/*
 * Stand-in for the option picker library, which no registry serves: a small picker of its own,
 * written from the app's calls.
 */
package com.itune.pickerview.adapter;

/** The whole numbers from minValue to maxValue, one item each. */
public class NumericWheelAdapter {
    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }
}
