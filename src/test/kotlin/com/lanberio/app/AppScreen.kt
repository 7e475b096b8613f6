package com.lanberio.app

import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lanberio.stubs.BackendStub
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** MainActivity under Robolectric against the backend stand-in, read and driven through semantics. */
class AppScreen(val backend: BackendStub = BackendStub.start()) {
    init {
        System.setProperty("lanberio.base.url", backend.baseUrl)
    }

    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    private fun root(): SemanticsNode {
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!
        val view = content.getChildAt(0) as ComposeView
        return (view.getChildAt(0) as ViewRootForTest).semanticsOwner.unmergedRootSemanticsNode
    }

    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        walk(root())
        return out
    }

    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Runs the main looper (and lets background work finish) until [text] shows. */
    fun waitFor(text: String, timeoutMs: Long = 15_000): SemanticsNode {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            nodes().firstOrNull { n -> n.texts().any { it.contains(text) } }?.let { return it }
            Thread.sleep(20)
        }
        fail("'$text' not shown; screen: ${texts()}")
        throw AssertionError()
    }

    /** Clicks the nearest clickable node that holds [text]. */
    fun click(text: String) {
        var node: SemanticsNode? = waitFor(text)
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        var node: SemanticsNode? = waitFor(label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    fun close() {
        controller.pause().stop().destroy()
        backend.stop()
    }
}
