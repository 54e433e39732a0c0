// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener): the chosen option indexes of a picker.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {

    void onOptionsSelect(int options1, int options2, int options3, View v);
}
