/*
 * Runs under Robolectric and checks two things. Launching MainActivity loads the local origin into
 * the bridge's web view, and the bundled page, after script injection, contains the app name and
 * the native bridge name. It then calls every ApiForwarders method on real framework and Material
 * objects and checks each observable effect.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package com.solnotor.app

import com.google.android.material.snackbar.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun launchShowsBundledPage() {
        val webViewPackage = android.content.pm.PackageInfo().apply { packageName = "webview"; versionName = "130" }
        // Registers a WebView package with the shadow before the activity is built, so it is
        // already set during setup.
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webViewPackage)
        // setup() drives the activity through create, start and resume, so the bridge and its web
        // view exist when get() returns.
        val bridge = Robolectric.buildActivity(MainActivity::class.java).setup().get().bridge
        assertEquals("https://localhost", Shadows.shadowOf(bridge.webView).lastLoadedUrl)
        // Opens index.html under the server's basePath and runs it through the server's script
        // injection before decoding the bytes.
        val page = with(bridge.localServer) { String(getJavaScriptInjectedStream(bridge.context.assets.open("$basePath/index.html")).readBytes()) }
        assertTrue("Solnotor" in page && "nativeBridge" in page)
    }

    @Test fun forwardersActOnRealObjects() = with(ApiForwarders) {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        assertEquals("key", newKeyGenParameterSpecBuilder("key", 3).build().keystoreAlias)
        assertNull(newFileSystemException(null).file)
        // The snackbar's parent FrameLayout is never attached to a window, so no root insets exist
        // and null is expected.
        assertNull(getRootWindowInsets(Snackbar.make(android.widget.FrameLayout(context), "", 0).view as BaseTransientBottomBar.SnackbarBaseLayout))
        val input = com.google.android.material.textfield.TextInputLayout(context)
        // The structure records what the layout writes into it, so its node's class name can be
        // compared afterwards.
        val structure = android.view.contentcapture.ViewNode.ViewStructureImpl(input)
        provideAutofillVirtualStructure(input, structure, 0)
        provideAutofillStructure(input, structure, 0)
        assertEquals(input.accessibilityClassName, structure.node.className)
        assertEquals(input.autofillId, getAutofillId(input))
        val item = com.google.android.material.bottomnavigation.BottomNavigationItemView(context)
        setDefaultFocusHighlightEnabled(item, false)
        assertFalse(item.defaultFocusHighlightEnabled)
        val search = com.google.android.material.search.SearchBar(context)
        // Setting a callback and then null checks both storing and clearing, comparing by
        // identity.
        for (callback in listOf(Runnable {}, null)) {
            setHandwritingDelegatorCallback(search, callback)
            assertSame(callback, search.handwritingDelegatorCallback)
        }
        // noOp has no observable effect, so the test only calls it.
        noOp()
    }
}
