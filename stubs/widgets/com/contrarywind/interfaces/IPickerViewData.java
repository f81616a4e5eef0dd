/*
 * Stand-in for com.contrarywind.interfaces.IPickerViewData (Android-PickerView, not served): an
 * option object that gives its own wheel text; other options are shown with String.valueOf.
 */
package com.contrarywind.interfaces;

public interface IPickerViewData {

    String getPickerViewText();
}
