package com.solnotor.app

import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @Test fun launchShowsBundledPage() {
        val webView = android.content.pm.PackageInfo().apply { packageName = "webview"; versionName = "130" }
        org.robolectric.shadows.ShadowWebView.setCurrentWebViewPackage(webView)
        val bridge = Robolectric.buildActivity(MainActivity::class.java).setup().get().bridge
        assertEquals("https://localhost", Shadows.shadowOf(bridge.webView).lastLoadedUrl)
        val page = with(bridge.localServer) { String(getJavaScriptInjectedStream(bridge.context.assets.open("$basePath/index.html")).readBytes()) }
        assertTrue("Solnotor" in page && "nativeBridge" in page)
    }

    // kotlin.* stays outside Robolectric's sandbox: define it inside.
    private fun call(name: String, vararg args: Any?) = object : ClassLoader(javaClass.classLoader) {
        val bytes = getResourceAsStream("kotlin/io/path/LinkFollowingApiModelOutline0.class")!!.readBytes()
        val forwarders = defineClass(null, bytes, 0, bytes.size)
    }.forwarders.methods.first { it.name == name }.invoke(null, *args)

    @Test fun forwardersActOnRealObjects() {
        val context = RuntimeEnvironment.getApplication().apply { setTheme(R.style.AppTheme) }
        val keys = call("newKeyGenParameterSpecBuilder", "key", 3) as android.security.keystore.KeyGenParameterSpec.Builder
        assertEquals("key", keys.build().keystoreAlias)
        assertNull((call("newFileSystemException", null) as java.nio.file.FileSystemException).file)
        assertNull(call("getRootWindowInsets", Snackbar.make(android.widget.FrameLayout(context), "", 0).view))
        val input = com.google.android.material.textfield.TextInputLayout(context)
        val structure = android.view.contentcapture.ViewNode.ViewStructureImpl(input)
        call("provideAutofillVirtualStructure", input, structure, 0)
        call("provideAutofillStructure", input, structure, 0)
        assertEquals(input.accessibilityClassName, structure.node.className)
        assertEquals(input.autofillId, call("getAutofillId", input))
        val item = com.google.android.material.bottomnavigation.BottomNavigationItemView(context)
        call("setDefaultFocusHighlightEnabled", item, false)
        assertFalse(item.defaultFocusHighlightEnabled)
        val search = com.google.android.material.search.SearchBar(context)
        for (callback in listOf(Runnable {}, null)) {
            call("setHandwritingDelegatorCallback", search, callback)
            assertSame(callback, search.handwritingDelegatorCallback)
        }
        call("noOp")
    }
}
