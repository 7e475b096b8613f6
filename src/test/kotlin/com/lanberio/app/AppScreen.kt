/*
 * Launches MainActivity under Robolectric against the test backend and then finds and drives
 * Compose nodes through their semantics. Before that, it points the app at the backend through
 * system properties and resets the crash log and token store. Every Compose root is recorded as it
 * is created, so nodes() can walk the activity's content and any attached popup, while
 * clickInDialog searches dialog windows on its own. The helpers run the main looper in short steps
 * with real sleeps between them, so background work can post its results. After a timeout they
 * fail with the screen's texts. Call close once at the end.
 */
package com.lanberio.app

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.datastore.preferences.core.edit
import com.lanberio.app.data.api.TokenKeys
import com.lanberio.app.data.api.tokenStore
import com.lanberio.stubs.BackendStub
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.time.Duration

/** MainActivity under Robolectric against the backend stand-in, read and driven through semantics. */
class AppScreen(val backend: BackendStub = BackendStub.start(), storedToken: String? = null, previousCrash: Boolean = false) {
    /**
     * Initializers run in textual order, so this block finishes before the activity is built
     * below, and the app sees both URL properties and the reset store from its first start.
     */
    init {
        System.setProperty("lanberio.base.url", backend.baseUrl)
        System.setProperty("lanberio.ptt.url", backend.ptt.url)
        // An earlier test's stray thread may have crashed into this app's log: only a test that asks sees a report.
        if (!previousCrash) LanberioApp.getCrashLogFile(RuntimeEnvironment.getApplication()).delete()
        // The token store outlives one test in this JVM: every run starts signed out, or with storedToken.
        runBlocking {
            // runBlocking waits until the edit is written. For example, a storedToken of "revoked"
            // leaves exactly that one key in the store.
            RuntimeEnvironment.getApplication().tokenStore.edit { prefs ->
                prefs.clear()
                if (storedToken != null) prefs[TokenKeys.AUTH_TOKEN] = storedToken
            }
        }
    }

    /**
     * The callback is installed before controller is built, so the activity's own root is
     * recorded. It is one shared callback that the next AppScreen replaces. Detached roots stay in
     * the list, and roots() filters them out.
     */
    private val composeRoots = mutableListOf<ViewRootForTest>().also { list ->
        ViewRootForTest.onViewCreatedCallback = { list += it }
    }

    /**
     * setup() takes the activity through create, start and resume, so its content exists by the
     * time the constructor returns.
     */
    val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup()
    val activity: MainActivity get() = controller.get()

    /** Every Compose root on screen: the activity's content and any dialog or popup over it. */
    private fun roots(): List<SemanticsNode> =
        composeRoots.filter { (it as View).isAttachedToWindow }.map { it.semanticsOwner.unmergedRootSemanticsNode }

    /**
     * Walks the trees depth-first, parents before children, with roots in creation order. The
     * trees are unmerged, so a button's label is a child node of the clickable node, which is why
     * the helpers below climb through parents to find actions.
     */
    private fun nodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots().forEach(::walk)
        return out
    }

    /**
     * Joins a node's plain text, its editable text and its content descriptions. A filled field
     * therefore yields its current value through EditableText, and signIn's check for the typed
     * address relies on that.
     */
    private fun SemanticsNode.texts(): List<String> =
        (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
            .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    fun texts(): List<String> = nodes().flatMap { it.texts() }

    /** Runs the main looper (and lets background work finish) until [text] shows. */
    fun waitFor(text: String, timeoutMs: Long = 15_000): SemanticsNode {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // Advancing the clock lets Choreographer frames (and so recomposition) and delayed work run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // This is a substring match that returns the first node in tree order, so for example
            // waitFor("Delete") also matches a longer label containing that word.
            nodes().firstOrNull { n -> n.texts().any { it.contains(text) } }?.let { return it }
            Thread.sleep(20)
        }
        fail("'$text' not shown; screen: ${texts()}")
        throw AssertionError()
    }

    /** Runs the main looper, its clock moving 100 ms a turn (for the screen's and the uploader's delays), until [done]. */
    fun until(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        // done is checked before any looper turn, so a condition that is already true returns at
        // once. The deadline is tested only after done fails, so the last check may fall slightly
        // past 15 s.
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("$what; screen: ${texts()}")
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }

    /** Clicks the nearest clickable node that holds [text], waiting until one shows. */
    fun click(text: String, timeoutMs: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            // Each node whose texts contain text is tried in tree order, and for each one the
            // first clickable node from itself upward wins. A match with nothing clickable above
            // it is skipped in favour of later matches.
            val target = nodes().filter { n -> n.texts().any { it.contains(text) } }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            if (target != null) {
                target.config[SemanticsActions.OnClick].action!!.invoke()
                ShadowLooper.idleMainLooper()
                return
            }
            if (System.currentTimeMillis() > end) fail("nothing clickable shows '$text'; screen: ${texts()}")
            Thread.sleep(20)
        }
    }

    /** Clicks the nearest clickable node of the last node whose text is exactly [text]. */
    fun clickLast(text: String) {
        waitFor(text)
        // Unlike click, this uses exact equality and takes the last match. last throws
        // NoSuchElementException if waitFor's substring match has no exact twin.
        var node: SemanticsNode? = nodes().last { n -> n.texts().any { it == text } }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        ShadowLooper.idleMainLooper()
    }

    /** Types [value] into the text field labelled [label]. */
    fun type(label: String, value: String) {
        // Climbs from the label's node to the nearest ancestor with SetText, which is the text
        // field. node!! throws if the label sits inside no field.
        var node: SemanticsNode? = waitFor(label)
        while (node != null && node.config.getOrNull(SemanticsActions.SetText) == null) node = node.parent
        // SetText replaces the whole content, so typing into a filled field leaves only value.
        node!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        ShadowLooper.idleMainLooper()
    }

    /** Signs in as the backend's seeded admin and waits for the home screen's bottom bar. */
    fun signIn(email: String = "admin@lanberio.test", password: String = "password123") {
        // The form may still be settling when it first shows: type until the field holds the address.
        // On a loaded machine the form has been seen drawn anew, empty, after the click: sign in again.
        for (attempt in 1..3) {
            // Both fields are typed again until texts() holds exactly the email as one entry,
            // taken from the field's editable text.
            do {
                type("Email", email)
                type("Password", password)
            } while (email !in texts())
            click("Sign In")
            try {
                waitFor("More", 10_000)
                return
            } catch (e: AssertionError) {
                // If the email still shows after the click, the request itself failed, so the
                // error is rethrown rather than retried. There are three attempts at most.
                if (attempt == 3 || email in texts()) throw e
            }
        }
    }

    /** Presses Back and lets the screen transition finish (a second of the looper's clock). */
    fun back() {
        activity.onBackPressedDispatcher.onBackPressed()
        // Unlike idleMainLooper, idleFor advances the looper's clock, so delayed animation frames
        // run too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }

    /** Delivers [intent] to the running MainActivity, as a notification tap or a deep link does. */
    fun newIntent(intent: android.content.Intent) {
        controller.newIntent(intent)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Delete on a detail screen: cancelled first (the record stays), then confirmed; returns once [stored] says the
     * record is gone. [message] is the confirmation dialog's text.
     */
    fun deleteAfterCancelling(message: String, stored: () -> Boolean) {
        // The first round proves that Cancel leaves the record stored. The second confirms with
        // the dialog's Delete button, which clickInDialog finds in the dialog's own window instead
        // of the screen's Delete.
        click("Delete")
        waitFor(message)
        clickInDialog("Cancel")
        assertTrue(stored())
        click("Delete")
        waitFor(message)
        clickInDialog("Delete")
        until("the record is still stored") { !stored() }
    }

    /** Runs the main looper until no node shows [text]. */
    fun waitGone(text: String, timeoutMs: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            if (texts().none { it.contains(text) }) return
            Thread.sleep(20)
        }
        fail("'$text' still shown; screen: ${texts()}")
    }

    /** Scrolls the first lazy list on screen to its item [index], waiting until the list holds it. */
    fun scrollTo(index: Int, timeoutMs: Long = 15_000) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            ShadowLooper.idleMainLooper()
            // first throws NoSuchElementException at once if no scrollable list exists yet. Only
            // the IllegalArgumentException for an index the list does not hold yet is retried.
            val list = nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }
            try {
                list.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
                break
            } catch (e: IllegalArgumentException) {
                if (System.currentTimeMillis() > end) throw e
                Thread.sleep(20)
            }
        }
        ShadowLooper.idleMainLooper()
    }

    /** Scrolls the lazy list that shows [text] (where another list, such as a row of chips, comes first) to item [index]. */
    fun scrollListTo(text: String, index: Int) {
        var node: SemanticsNode? = waitFor(text)
        // Climbs from the text to the lazy list that holds it, so a chip row earlier in tree order
        // is passed over.
        while (node!!.config.getOrNull(SemanticsActions.ScrollToIndex) == null) node = node.parent
        node.config[SemanticsActions.ScrollToIndex].action!!.invoke(index)
        ShadowLooper.idleMainLooper()
    }

    /** Whether the clickable node that holds [text] takes clicks. */
    fun enabled(text: String): Boolean {
        var node = waitFor(text)
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // Returns false when the nearest clickable ancestor carries Disabled, for example a Sign
        // In button while the password is empty.
        return node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Waits for a shown dialog (its own window, outside [texts]) and clicks its clickable node holding [text]. */
    fun clickInDialog(text: String, timeoutMs: Long = 15_000) {
        // Finds a dialog's Compose root by searching its window's decor view depth-first for the
        // first ViewRootForTest, without using composeRoots.
        fun composeRoot(v: android.view.View): ViewRootForTest? =
            v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { composeRoot(g.getChildAt(it)) } }
        fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            // Only dialogs that are still showing are searched, so a dismissed dialog from an
            // earlier step cannot take the click.
            val dialogNodes = ShadowDialog.getShownDialogs().filter { it.isShowing }
                .mapNotNull { composeRoot(it.window!!.decorView) }.flatMap { all(it.semanticsOwner.unmergedRootSemanticsNode) }
            val target = dialogNodes.filter { n -> n.texts().any { it.contains(text) } }
                .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(SemanticsActions.OnClick) != null } }
            if (target != null) {
                target.config[SemanticsActions.OnClick].action!!.invoke()
                ShadowLooper.idleMainLooper()
                return
            }
            Thread.sleep(20)
        }
        fail("no dialog shows '$text'")
    }

    /** [waitFor] that first runs Compose's pending measure and layout, which Robolectric never draws: rows a lazy list gains later exist only then. */
    fun waitForLaidOut(text: String, timeoutMs: Long = 15_000): SemanticsNode {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Forces pending measure and layout on each attached root, then gives waitFor only 50
            // ms, so every turn of this loop lays out again.
            composeRoots.filter { (it as View).isAttachedToWindow }.forEach { it.measureAndLayoutForTest() }
            try {
                return waitFor(text, 50)
            } catch (e: AssertionError) {
                if (System.currentTimeMillis() > end) throw e
            }
        }
    }

    fun close() {
        controller.pause().stop().destroy()
        // Compose's UI dispatcher outlives the test: let its queued frame and tasks run before
        // Robolectric drops the looper's queue, or the next test's frames never come.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        backend.stop()
    }
}

/**
 * Runs [body] on a fresh [AppScreen], then closes it and runs what the main looper still holds: a
 * frame left queued at the end of one test keeps the next test's screen from ever being drawn.
 */
fun withApp(body: (AppScreen) -> Unit) {
    val app = AppScreen()
    try {
        body(app)
    } finally {
        app.close()
        ShadowLooper.idleMainLooper()
    }
}
