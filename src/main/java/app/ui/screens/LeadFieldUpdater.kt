/*
 * Maps an integer kind to one field name and forwards each String it receives to
 * NewLeadViewModel.updateField under that name, returning Unit.
 */
package app.ui.screens

import com.lanberio.app.ui.leads.NewLeadViewModel

class LeadFieldUpdater(
    val model: NewLeadViewModel,
    val kind: Int,
) : (Any?) -> Any {

    /**
     * A non-String argument throws at the cast. Any kind above 6 or below 0 updates notes, and no
     * kind maps to priority.
     */
    override fun invoke(o: Any?): Any {
        val s = o as String
        when (kind) {
            0 -> {
                model.updateField("businessName", s)
            }
            1 -> {
                model.updateField("contactName", s)
            }
            2 -> {
                model.updateField("email", s)
            }
            3 -> {
                model.updateField("phone", s)
            }
            4 -> {
                model.updateField("businessType", s)
            }
            5 -> {
                model.updateField("source", s)
            }
            6 -> {
                model.updateField("estimatedValue", s)
            }
            else -> {
                model.updateField("notes", s)
            }
        }
        return Unit
    }
}
