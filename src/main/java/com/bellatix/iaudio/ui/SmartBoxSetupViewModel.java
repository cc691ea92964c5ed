/*
 * Adds no members; the setup screen's request and response methods are inherited from
 * BaseViewModel.
 */
package com.bellatix.iaudio.ui;

import com.bellatix.iaudio.BaseViewModel;

public class SmartBoxSetupViewModel extends BaseViewModel {
}
