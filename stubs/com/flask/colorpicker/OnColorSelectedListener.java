// Stand-in for the colour picker library, which no reachable registry serves: the listener that
// hears each colour the person taps.
package com.flask.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int selectedColor);
}
