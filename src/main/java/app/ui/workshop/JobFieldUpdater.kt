package app.ui.workshop

import com.lanberio.app.ui.workshop.NewJobViewModel

/**
 * Forwards text changes of the new job form to the view model; the kind selects the field.
 */
public class JobFieldUpdater(@JvmField val viewModel: NewJobViewModel, @JvmField val kind: Int) : (String) -> Unit {
    override fun invoke(p1: String) {
        // Kind 0 searches customers instead of setting a field; kinds 1 to 4 set device fields.
        when (kind) {
            0 -> {
                viewModel.searchCustomers(p1)
            }

            1 -> {
                viewModel.updateField("deviceType", p1)
            }

            2 -> {
                viewModel.updateField("deviceBrand", p1)
            }

            3 -> {
                viewModel.updateField("deviceModel", p1)
            }

            4 -> {
                viewModel.updateField("serialNumber", p1)
            }

            else -> {
                viewModel.updateField("problemDescription", p1)
            }
        }
    }
}
