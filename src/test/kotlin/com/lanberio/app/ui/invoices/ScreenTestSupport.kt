/*
 * Shared helpers for the quote and invoice screen tests. post seeds data through the HTTP API, and
 * openFromNotification opens routes as a notification would. topNodes, shownTexts, shows and
 * waitShown read the topmost window's Compose semantics tree; act, tap, enter and pickFromMenu act
 * on it; the remaining helpers are create-form flows both screens repeat. Every wait polls against
 * a 15 second deadline, with the main looper run between checks. A timeout fails with the texts
 * currently shown.
 */
package com.lanberio.app.ui.invoices

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.AccessibilityAction
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.Gson
import com.lanberio.app.AppScreen
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

// Helpers of the quote and invoice screen tests. Unlike AppScreen's, these act on the topmost window
// (an AlertDialog or a DropdownMenu popup when one is open, else the activity), and tap/enter take
// the first node holding the text that can do the action itself or through a parent (so a status
// badge is passed over for the status button that shows the same word), failing if it is disabled.

/** Opens a route as a notification tap does ("invoice"/"quote" + id). */
fun AppScreen.openFromNotification(type: String, id: String) =
    newIntent(Intent().putExtra("navigateTo", type).putExtra("targetId", id))

/** POSTs [body] to the backend stand-in as the seeded admin and returns the reply. */
@Suppress("UNCHECKED_CAST")
fun AppScreen.post(path: String, body: Map<String, Any?>): Map<String, Any?> {
    // Gson reads the reply as a plain map, so numbers in it come back as Double; a reply without a
    // body fails at the !!.
    fun call(path: String, body: Map<String, Any?>, token: String?): Map<String, Any?> {
        val request = Request.Builder().url(backend.baseUrl + path).post(Gson().toJson(body).toRequestBody("application/json".toMediaType()))
        token?.let { request.header("Authorization", "Bearer $it") }
        OkHttpClient().newCall(request.build()).execute().use { return Gson().fromJson(it.body!!.string(), Map::class.java) as Map<String, Any?> }
    }
    // Each post logs in afresh as the seeded admin, so no token is kept between calls and every
    // seeding call costs two requests.
    val token = call("api/auth/login", mapOf("email" to "admin@lanberio.test", "password" to "password123"), null)["token"] as String
    return call(path, body, token)
}

private fun topNodes(): List<SemanticsNode> {
    // Depth-first search of the view tree for the first view that is a Compose ViewRootForTest.
    fun owner(v: View): ViewRootForTest? =
        v as? ViewRootForTest ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { owner(g.getChildAt(it)) } }
    // Flattens the tree in pre-order: a node first, then each child's subtree.
    fun all(n: SemanticsNode): List<SemanticsNode> = listOf(n) + n.children.flatMap(::all)
    // The last registered window is taken as the topmost; the unmerged tree keeps each text on its
    // own node rather than merged into its clickable parent.
    return all(WindowManagerGlobal.getInstance().windowViews.mapNotNull(::owner).last().semanticsOwner.unmergedRootSemanticsNode)
}

/**
 * Static text, an editable field's current value and content descriptions all count, so an icon
 * button is found by its description and a field by what it holds.
 */
private fun SemanticsNode.texts(): List<String> =
    (config.getOrNull(SemanticsProperties.Text).orEmpty() + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)))
        .map { it.text } + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

fun shownTexts(): List<String> = topNodes().flatMap { it.texts() }

/**
 * A substring match, so "Sent" also matches any longer text containing it.
 */
fun shows(text: String) = shownTexts().any { it.contains(text) }

/** Runs the main looper until the topmost window shows [text]. */
fun waitShown(text: String) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        if (shows(text)) return
        Thread.sleep(20)
    }
    fail("'$text' not shown; screen: ${shownTexts()}")
}

/** On a create form: picks [customer] (searched by its first word) and adds a line item, then removes one (one stays). */
fun AppScreen.pickCustomerAndAddRemoveLine(customer: String) {
    click("Select Customer")
    type("Search customers...", customer.substringBefore(' '))
    click(customer)
    click("Add Item")
    // A new form starts with one line item, so Add Item gives two remove buttons and one click
    // takes it back to one.
    assertEquals(2, texts().count { it == "Remove item" })
    click("Remove item")
    assertEquals(1, texts().count { it == "Remove item" })
}

/** On a create form: [create] with no customer, then with a line item without a price, is refused. */
fun AppScreen.checkCreateRefusals(create: String) {
    // The first attempt has nothing chosen; the second has a customer and a line with a
    // description but no price.
    click(create)
    waitFor("Please select a customer")
    click("Select Customer")
    type("Search customers...", "Cape")
    click("Cape Fix Ltd")
    type("Description *", "No price")
    click(create)
    waitFor("Add at least one line item")
}

/** A notification for a missing [type] row opens its screen with the backend's error and a working Retry. */
fun AppScreen.checkMissingOffersRetry(type: String) {
    signIn()
    // No row has this id, so both the load and the reload fail with the backend's error.
    openFromNotification(type, "missing_1")
    waitFor("Not found")
    click("Retry")
    waitFor("Not found")
}

/**
 * Waits for [text] at the top of the lazy list, scrolling it to the top meanwhile: after a filter or
 * search changes its items the list keeps (or loses) its old position instead of starting at the top.
 */
fun AppScreen.waitAtTop(text: String) {
    val end = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < end) {
        // Scrolling to the top on every pass also undoes a position the list kept from before the
        // filter.
        scrollTo(0)
        if (shows(text)) return
        Thread.sleep(20)
    }
    fail("'$text' not at the top of the list; screen: ${shownTexts()}")
}

private fun <T : Function<Boolean>> act(text: String, key: SemanticsPropertyKey<AccessibilityAction<T>>, run: (T) -> Unit) {
    waitShown(text)
    // Among the nodes containing the text, the first one whose own node or nearest ancestor
    // carries the action wins; generateSequence walks up through parent until it is null.
    val node = topNodes().filter { n -> n.texts().any { it.contains(text) } }
        .firstNotNullOfOrNull { n -> generateSequence(n) { it.parent }.firstOrNull { it.config.getOrNull(key) != null } }
    // The disabled check is made on the node that carries the action, which may be a parent of the
    // text.
    if (node == null) fail("nothing holding '$text' takes the action")
    else if (SemanticsProperties.Disabled in node.config) fail("'$text' is disabled")
    else run(node.config[key].action!!)
    // Runs the main looper so the action's effects are on screen before the next step.
    ShadowLooper.idleMainLooper()
}

fun tap(text: String) = act(text, SemanticsActions.OnClick) { it() }

/**
 * Opens the DropdownMenu of the button showing [opener] and picks [item]. An open menu's popup asks
 * for frames without end, so idling the main looper would never return: this runs single tasks
 * until the popup shows [item], and again until the popup has closed.
 */
fun pickFromMenu(opener: String, item: String) {
    fun runUntil(what: String, done: () -> Boolean) {
        // Runs at most 100 000 single tasks; if the state is still not reached, the menu is taken
        // as never reaching it.
        repeat(100_000) { if (done()) return; shadowOf(Looper.getMainLooper()).runOneTask() }
        fail(what)
    }
    // Counting the windows before the menu opens lets its popup be told apart as one more window.
    val windows = WindowManagerGlobal.getInstance().windowViews.size
    // Unlike act, this click neither waits for the text nor checks Disabled; firstNotNullOf throws
    // when no node takes a click.
    val click = { text: String ->
        topNodes().filter { n -> n.texts().any { it.contains(text) } }
            .firstNotNullOf { n -> generateSequence(n) { it.parent }.firstNotNullOfOrNull { it.config.getOrNull(SemanticsActions.OnClick)?.action } }()
    }
    waitShown(opener)
    click(opener)
    runUntil("no menu shows '$item'") { WindowManagerGlobal.getInstance().windowViews.size > windows && shows(item) }
    click(item)
    // Getting back to the starting count means the popup window is gone.
    runUntil("the menu stays open") { WindowManagerGlobal.getInstance().windowViews.size == windows }
    ShadowLooper.idleMainLooper()
}

/**
 * The label finds the field, and SetText replaces its whole content with value.
 */
fun enter(label: String, value: String) = act(label, SemanticsActions.SetText) { it(AnnotatedString(value)) }
