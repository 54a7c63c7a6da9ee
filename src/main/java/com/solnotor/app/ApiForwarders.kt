/*
 * Wraps single platform and Material component calls as static methods with no shared state:
 * keystore builder creation, snackbar window insets, autofill ids and structures, focus highlight
 * and handwriting callbacks. Each method takes the target object or constructor argument first,
 * passes the other arguments through unchanged and returns whatever the wrapped call returns. The
 * file-level suppression lets these calls reach members that Kotlin would otherwise reject as not
 * visible, or as exposing hidden types in public signatures.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")
package com.solnotor.app

import android.security.keystore.KeyGenParameterSpec
import android.view.ViewStructure
import android.view.WindowInsets
import android.view.autofill.AutofillId
import com.google.android.material.navigation.NavigationBarItemView
import com.google.android.material.search.SearchBar
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.textfield.TextInputLayout
import java.nio.file.FileSystemException

// Static forwarders to platform and Material component APIs.
object ApiForwarders {
    @JvmStatic
    fun newKeyGenParameterSpecBuilder(keystoreAlias: String, purposes: Int): KeyGenParameterSpec.Builder {
        // The string is the keystore alias and the int a bit set of key purposes, both passed
        // unchanged to the platform builder.
        return KeyGenParameterSpec.Builder(keystoreAlias, purposes)
    }

    @JvmStatic
    fun getRootWindowInsets(snackbarBaseLayout: BaseTransientBottomBar.SnackbarBaseLayout): WindowInsets? {
        // Returns null while the snackbar layout is not attached to a window, so callers must
        // handle missing insets.
        return snackbarBaseLayout.rootWindowInsets
    }

    @JvmStatic
    fun getAutofillId(textInputLayout: TextInputLayout): AutofillId? {
        // Gives the same value as reading autofillId on the layout directly, which the test
        // checks.
        return textInputLayout.autofillId
    }

    @JvmStatic
    fun newFileSystemException(file: String?): FileSystemException {
        // A null path is accepted and leaves the exception without a file name.
        return FileSystemException(file)
    }

    @JvmStatic
    fun noOp() {
    }

    @JvmStatic
    fun setDefaultFocusHighlightEnabled(navigationBarItemView: NavigationBarItemView, enabled: Boolean) {
        // Writes the view's property, so a later read of defaultFocusHighlightEnabled returns the
        // given value.
        navigationBarItemView.defaultFocusHighlightEnabled = enabled
    }

    @JvmStatic
    fun setHandwritingDelegatorCallback(searchBar: SearchBar, runnable: Runnable?) {
        // Passing null clears any previously set callback.
        searchBar.handwritingDelegatorCallback = runnable
    }

    @JvmStatic
    fun provideAutofillStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        // The layout fills the supplied structure in place and nothing is returned; flags reach
        // the layout unchanged.
        textInputLayout.onProvideAutofillStructure(viewStructure, flags)
    }

    @JvmStatic
    fun provideAutofillVirtualStructure(textInputLayout: TextInputLayout, viewStructure: ViewStructure, flags: Int) {
        // The virtual variant of the call above; the test runs both against one structure, this
        // one first.
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags)
    }
}
