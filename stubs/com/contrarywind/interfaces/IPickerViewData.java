// Stand-in for Android-PickerView's IPickerViewData (com.contrarywind:Android-PickerView, not served
// here): an item that names its own picker text.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
